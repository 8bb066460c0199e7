/*
 * Converts calendar fields to epoch milliseconds in the default time zone, and nullable epoch
 * milliseconds to an Instant or LocalDate, using the current clock when the value is null.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class TimeUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final long toMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = new GregorianCalendar();
        // Calendar.MILLISECOND
        calendar.set(Calendar.MILLISECOND, 0);
        // Month is 1-based here while Calendar counts from 0, so month 3 becomes 2, March;
        // milliseconds are zeroed first because this set call leaves them at the current time.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime().getTime();
    }

   public static final Instant toInstant(Long epochMillis) {
      Instant instant;
      if (epochMillis == null) {
         instant = Instant.now();
         instant.getClass();
      } else {
         instant = Instant.ofEpochMilli(epochMillis);
         instant.getClass();
      }

      return instant;
   }

   public static final LocalDate toLocalDate(Long epochMillis, ZoneId zone) {
      zone.getClass();
      LocalDate date;
      if (epochMillis == null) {
         date = LocalDate.now(zone);
         date.getClass();
      } else {
         // The date is taken in the given zone, so the same instant can give different dates in
         // different zones.
         date = LocalDate.ofInstant(Instant.ofEpochMilli(epochMillis), zone);
         date.getClass();
      }

      return date;
   }
}
