package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public class fw8 {
   /**
    * With no fixed time and no zone, it yields the current time in the default zone.
    */
   public static final fw8 try__3 = new fw8(null, null);
   public final Long for__4;
   public final TimeZone new__3;

   public fw8(Long timeMillis, TimeZone timeZone) {
      this.for__4 = timeMillis;
      this.new__3 = timeZone;
   }

   public static fw8 try__3() {
      return try__3;
   }

   public Calendar for__4() {
      return this.new__3(this.new__3);
   }

   /**
    * Returns a new Calendar on each call. It uses the default zone when zone is null, and is
    * pinned to the fixed time when one is set.
    */
   public Calendar new__3(TimeZone zone) {
      Calendar old = zone == null ? Calendar.getInstance() : Calendar.getInstance(zone);
      Long fixedTime = this.for__4;
      if (fixedTime != null) {
         old.setTimeInMillis(fixedTime);
      }

      return old;
   }
}
