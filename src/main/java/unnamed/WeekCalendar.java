/*
 * Calendar interface for day starts, week starts and a range test. Its static helpers fill in
 * default arguments by bit mask before calling the instance methods.
 */
package unnamed;

public interface WeekCalendar {

    long getDayStart(Long time, long days);

    boolean contains(long start, long end);

    long getWeekStart(Long time, long weeks);

    default boolean isOutside(long utime, long timeZoneOffset) {
        // isOutside is the negation of contains, with both longs passed in the same order.
        return !contains(utime, timeZoneOffset);
    }

    /**
     * Default-argument helper. Bit 1 of mask resets firstDay to null and bit 2 resets
     * timeZoneOffset to 0. A non-null obj throws UnsupportedOperationException.
     */
    static long getDayStartDefault(WeekCalendar weekCalendar, Long firstDay, long timeZoneOffset, int mask, Object obj) {
        // Example: mask 2 keeps firstDay and sets the offset to 0; mask 3 calls getDayStart(null,
        // 0).
        if (obj == null) {
            if ((mask & 1) != 0) {
                firstDay = null;
            }
            if ((mask & 2) != 0) {
                timeZoneOffset = 0;
            }
            return weekCalendar.getDayStart(firstDay, timeZoneOffset);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDayStart");
    }

    static long getWeekStartDefault(WeekCalendar weekCalendar, Long firstDay, long timeZoneOffset, int mask, Object obj) {
        // Same mask rules as the day helper: mask 1 nulls firstDay, mask 2 zeroes the offset, and
        // mask 0 passes both through.
        if (obj == null) {
            if ((mask & 1) != 0) {
                firstDay = null;
            }
            if ((mask & 2) != 0) {
                timeZoneOffset = 0;
            }
            return weekCalendar.getWeekStart(firstDay, timeZoneOffset);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWeekStart");
    }
}
