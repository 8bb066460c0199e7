/*
 * Converts an optional epoch-millisecond value to an Instant or to a LocalDate in a given zone,
 * using the current moment or date when the value is null.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class TimeConversionsKt {
  public static final Instant toInstant(Long millis) {
    Instant instant;
    if (millis == null) {
      instant = Instant.now();
    } else {
      instant = Instant.ofEpochMilli(millis);
    }

    return instant;
  }

  public static final LocalDate toLocalDate(Long millis, ZoneId zoneId) {
    LocalDate date;
    if (millis == null) {
      date = LocalDate.now(zoneId);
    } else {
      date = LocalDate.ofInstant(Instant.ofEpochMilli(millis), zoneId);
    }

    return date;
  }
}
