/*
 * Converts epoch-millisecond times to calendar dates in the zone from the settings, and back
 * again, to find day starts, week starts, day counts and same-day tests. Week boundaries use the
 * first day of week from the settings. Midnights come from atStartOfDay, so they follow the zone's
 * offset on that date.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

/**
 * Week and day based calendar arithmetic in the configured time zone.
 */
public final class WeekCalendarRules implements WeekCalendar {
    public final DateTimeLocation settings;
    
    public WeekCalendarRules(DateTimeLocation settings) {
        this.settings = settings;
    }
    
    // Kotlin default-argument bridge: bit 0 of mask means the time argument was omitted
    public static boolean isDaylightSavingsAt$default(WeekCalendarRules rules, Long time, int mask, Object marker) {
        return rules.isDaylightSavingsAt((mask & 1) != 0 ? null : time);
    }
    
    /**
     * With a Monday start, a Thursday and weeks=-1 goes back to that week's Monday and then seven
     * more days.
     */
    public final LocalDate shiftToWeekStart(LocalDate date, long weeks) {
        // Back to the first day of this week, then shift by whole weeks
        date = date.with(TemporalAdjusters.previousOrSame(settings.getDayOfWeek()));
        // Zero skips plusWeeks; the result would be the same either way.
        if (weeks!=0) {
            date = date.plusWeeks(weeks);
        }
        return date;
    }
    
    @Override
    public long getDayStart(Long time, long days) {
        LocalDate targetDate = TimeUtils.toLocalDate(time, settings.getZoneId())
            .plusDays(days);
        return targetDate.atStartOfDay(settings.getZoneId())
            .toInstant()
            .toEpochMilli();
    }
    public final boolean isDaylightSavingsAt(Long time) {
        Instant instant = TimeUtils.toInstant(time);
        return settings.getZoneId()
            .getRules()
            .isDaylightSavings(instant);
    }
    
    @Override
    public boolean isOutside(long start, long end) {
        return WeekCalendar.super.isOutside(start, end);
    }
    @Override
    public long getWeekStart(Long time, long weeks) {
        // The same zone is used for both conversions, so the result is local midnight on the
        // shifted week's first day.
        return shiftToWeekStart(TimeUtils.toLocalDate(time, settings.getZoneId()), weeks)
            .atStartOfDay(settings.getZoneId())
            .toInstant()
            .toEpochMilli();
    }
    
    public long daysBetween(long startDate, long endDate) {
        if (startDate==endDate) {
            return 0;
        }
        ZoneId zoneId = settings.getZoneId();
        LocalDate start = LocalDate.ofInstant(Instant.ofEpochMilli(startDate), zoneId);
        LocalDate end = LocalDate.ofInstant(Instant.ofEpochMilli(endDate), zoneId);
        // Counts date boundaries, not 24-hour spans: 23:00 to 01:00 the next day gives 1, and an
        // earlier end date gives a negative count.
        return ChronoUnit.DAYS.between(start, end);
    }
    
    @Override
    public boolean contains(long start, long end) {
        // More than 25 hours apart can never be the same calendar day
        boolean b = Math.abs(start - end)<90000000L;
        if (!b) return false;
        
        ZoneId zoneId = settings.getZoneId();
        LocalDate a = LocalDate.ofInstant(Instant.ofEpochMilli(start), zoneId);
        LocalDate bx = LocalDate.ofInstant(Instant.ofEpochMilli(end), zoneId);
        // Within the bound the local dates must still be equal, so 23:30 and 00:30 the next day
        // count as different days.
        return a.isEqual(bx);
    }
}
