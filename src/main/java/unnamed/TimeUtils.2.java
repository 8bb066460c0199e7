package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class TimeUtils {
   /**
    * A null argument means the current moment. The getClass calls only assert non-null results.
    */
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
      // zone must be non-null. A null epochMillis gives today's date in that zone.
      zone.getClass();
      LocalDate date;
      if (epochMillis == null) {
         date = LocalDate.now(zone);
         date.getClass();
      } else {
         date = LocalDate.ofInstant(Instant.ofEpochMilli(epochMillis), zone);
         date.getClass();
      }

      return date;
   }
}
