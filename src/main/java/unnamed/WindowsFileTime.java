/*
 * Immutable count of 100-nanosecond ticks, converted to and from Unix time by adding or removing
 * the UNIX_EPOCH_TIME offset. Equality and hashing depend only on ticks.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class WindowsFileTime {
    // 100 ns ticks between 1601-01-01 and the Unix epoch
    private static final long UNIX_EPOCH_TIME = 116444736000000000L;

    public final long ticks;
    
    public WindowsFileTime(long ticks) {
        this.ticks = ticks;
    }
    
    public static WindowsFileTime fromMillis(long unixMillis) {
        return fromUnits(unixMillis, TimeUnit.MILLISECONDS);
    }

    public static WindowsFileTime now() {
        return fromMillis(System.currentTimeMillis());
    }
    
    public static WindowsFileTime fromUnits(long time, TimeUnit unit) {
        // Converts to nanoseconds first, and the division then drops any remainder below 100 ns;
        // for example, 1 ms becomes 10000 ticks past the offset.
        final long ns = TimeUnit.NANOSECONDS.convert(time, unit);
        return new WindowsFileTime(UNIX_EPOCH_TIME + ns / 100);
    }
    
    public Date toDate() {
        return new Date(toUnixMillis());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WindowsFileTime i = (WindowsFileTime) o;
        return ticks == i.ticks;
    }

    public long getTicks() {
        return ticks;
    }

    public long toUnits(TimeUnit unit) {
        // Ticks equal to UNIX_EPOCH_TIME map to 0. Converting to a coarser unit truncates, so
        // 15000 ticks past the offset give 1 ms.
        final long unixTimeNanos = 100 * (ticks - UNIX_EPOCH_TIME);
        return unit.convert(unixTimeNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of ticks together.
        return (int) (ticks ^ (ticks >>> 32));
    }

    public long toUnixMillis() {
        return toUnits(TimeUnit.MILLISECONDS);
    }
    
    @Override
    public String toString() {
        // Formats through java.util.Date, so the output drops any sub-millisecond ticks.
        return toDate().toString();
    }
    
}
