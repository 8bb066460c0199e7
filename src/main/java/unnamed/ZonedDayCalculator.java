/*
 * Does day and week arithmetic on epoch milliseconds, using the zone and first day of week from a
 * DateTimeLocation. Each method converts its input to a LocalDate in that zone, moves it by
 * calendar days or weeks, and converts back to the epoch millis of the start of that day. Results
 * therefore follow the zone's calendar rather than fixed 24-hour steps. The provider's zone is
 * read again on each call.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.zone.ZoneRules;
import java.util.Objects;

public final class ZonedDayCalculator implements CalendarWeekConfig {

    /**
     * Must not be null; the constructor rejects null through requireNonNull.
     */
    public final DateTimeLocation zoneProvider;

    public ZonedDayCalculator(DateTimeLocation dateTimeLocation) {
        this.zoneProvider = Objects.requireNonNull(dateTimeLocation);
    }

    // Passes null instead of the given time when bit 0 of the mask is set.
    public static boolean isDaylightSavings$default(ZonedDayCalculator calculator, Long time, int mask, Object marker) {
        return calculator.isDaylightSavings((mask & 1) != 0 ? null : time);
    }

    /**
     * Moves back to the first day of the week and then adds the given number of weeks.
     */
    public final LocalDate addWeeksOnOrBefore(LocalDate date, long weeks) {
        // previousOrSame keeps a date that already falls on the first weekday. For example, with a
        // Monday start, a Wednesday moves back two days, and weeks = 1 then gives the following
        // Monday.
        LocalDate day = date.with(
            TemporalAdjusters.previousOrSame(
                zoneProvider.getFirstDayOfWeek()
            )
        );
        if (weeks != 0L) {
            day = day.plusWeeks(weeks);
        }
        return day;
    }

    public final boolean isDaylightSavings(Long time) {
        Instant instant = DateConversions.toInstant(time);
        ZoneId zoneId = this.zoneProvider.getZoneId();
        ZoneRules rules = zoneId.getRules();
        return rules.isDaylightSavings(instant);
    }

    @Override
    public long getDayStart(Long day, long skew) {
        // The skew adds calendar days, so 1 gives the start of the next day. atStartOfDay uses the
        // zone's rules to pick the first valid instant of that date.
        return DateConversions.toLocalDate(day, zoneProvider.getZoneId())
            .plusDays(skew)
            .atStartOfDay(zoneProvider.getZoneId())
            .toInstant()
            .toEpochMilli();
    }

    @Override
    public boolean isWithin(long thisMoment, long thatMoment) {
        // 90,000,000 ms is 25 hours. Farther-apart moments are rejected without converting; closer
        // ones still need the date comparison below.
        if (Math.abs(thisMoment - thatMoment) >= 90000000L) {
            return false;
        }
        final ZoneId zoneId = zoneProvider.getZoneId();
        final LocalDate thisLocalDate = LocalDate.ofInstant(Instant.ofEpochMilli(thisMoment), zoneId),
                thatLocalDate = LocalDate.ofInstant(Instant.ofEpochMilli(thatMoment), zoneId);
        return thisLocalDate.isEqual(thatLocalDate);
    }

    @Override
    public boolean matches(long first, long second) {
        return CalendarWeekConfig.super.matches(first, second);
    }

    @Override
    public long getWeekStart(Long l, long weekStart) {
        LocalDate ld = DateConversions.toLocalDate(l, this.zoneProvider.getZoneId());
        final LocalDate thisWeekStart = addWeeksOnOrBefore(
            ld,
            weekStart
        );

        final LocalDate localDate = thisWeekStart;
        return localDate.atStartOfDay(zoneProvider.getZoneId()).toInstant().toEpochMilli();
    }

    /**
     * Returns the number of days between the dates of two moments in this zone.
     */
    public long daysBetween(long first, long second) {
        // Equal moments skip the zone lookup and return 0 at once.
        if (first == second) {
            return (long) 0;
        }
        final ZoneId zoneId = zoneProvider.getZoneId();
        final LocalDate firstLocalDate = LocalDate.ofInstant(Instant.ofEpochMilli(first), zoneId);
        final LocalDate secondLocalDate = LocalDate.ofInstant(Instant.ofEpochMilli(second), zoneId);
        // Counts whole calendar-date steps, not 24-hour spans, and is negative when second is
        // earlier. For example, 23:00 and 01:00 on the next local day give 1.
        return ChronoUnit.DAYS.between(firstLocalDate, secondLocalDate);
    }
}
