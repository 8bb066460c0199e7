/*
 * Contract for day-start and week-start values computed from an optional Long and a long, with a
 * two-value range test. Static $default helpers fill in omitted arguments from a Kotlin-style
 * bitmask before calling the instance method. isOutside is defined on top of isWithin.
 */
package unnamed;

public interface CalendarWeekConfig {
    long getDayStart(Long l, long j);

    long getWeekStart(Long l, long j);

    boolean isWithin(long j, long j2);

    /**
     * Bit 1 of the mask means l was omitted (null) and bit 2 means j was omitted (0). A non-null
     * handler marks a super call, which is rejected.
     */
    static long getWeekStart$default(CalendarWeekConfig calendarWeekConfig, Long l, long j, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                l = null;
            }
            if ((mask & 2) != 0) {
                j = 0;
            }
            return calendarWeekConfig.getWeekStart(l, j);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWeekStart");
    }

    /**
     * Uses the same mask and handler rules as getWeekStart$default, but forwards to getDayStart.
     */
    static long getDayStart$default(CalendarWeekConfig calendarWeekConfig, Long l, long j, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 1) != 0) {
                l = null;
            }
            if ((mask & 2) != 0) {
                j = 0;
            }
            return calendarWeekConfig.getDayStart(l, j);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDayStart");
    }

    /**
     * Always the exact negation of isWithin for the same pair, so implementations only define
     * isWithin.
     */
    default boolean isOutside(long j, long j2) {
        return !isWithin(j, j2);
    }
}
