package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarSource {
   /**
    * With no fixed time and no zone, it yields the current time in the default zone.
    */
   public static final CalendarSource DEFAULT = new CalendarSource(null, null);
   public final Long fixedTimeMillis;
   public final TimeZone timeZone;

   public CalendarSource(Long timeMillis, TimeZone timeZone) {
      this.fixedTimeMillis = timeMillis;
      this.timeZone = timeZone;
   }

   public static CalendarSource getDefault() {
      return DEFAULT;
   }

   public Calendar newCalendar() {
      return this.newCalendar(this.timeZone);
   }

   /**
    * Returns a new Calendar on each call. It uses the default zone when zone is null, and is
    * pinned to the fixed time when one is set.
    */
   public Calendar newCalendar(TimeZone zone) {
      Calendar old = zone == null ? Calendar.getInstance() : Calendar.getInstance(zone);
      Long fixedTime = this.fixedTimeMillis;
      if (fixedTime != null) {
         old.setTimeInMillis(fixedTime);
      }

      return old;
   }
}
