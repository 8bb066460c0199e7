/*
 * Builds and adds durations packed into one long. durationFromNanos shifts a nanosecond count left
 * one bit, leaving the low bit 0, and rawDuration shifts a millisecond count and sets the low bit
 * to 1; both pass the result to DurationValue.Companion.fromRawValue. The factories use nanosecond
 * form while the count fits and fall back to clamped millisecond form beyond it. The Safe, Checked
 * and short-named wrappers only forward.
 */
package unnamed;

import kotlin.time.DurationUnit;

public final class DurationArithmetic {
    public static final long addDurationsSafe(long one, long two) {
        return addDurations(one, two);
    }

    public static final long durationOfNanosOrInfinite(long j) {
        return durationOfNanosChecked(j);
    }

    public static final long durationOfMillisSafe(long j) {
        return durationOfMillis(j);
    }

    public static final long millisToNanosSafe(long j) {
        return millisToNanos(j);
    }

    public static final long durationOfNanos(long j) {
        return durationFromNanos(j);
    }

    // Adds two clamped values; the bounds stand for infinite values and are kept as they are.
    public static final long addDurations(long one, long two) {
        if (one != 4611686018427387903L && one != -4611686018427387903L) {
            if (two != 4611686018427387903L && two != -4611686018427387903L) {
                // Finite plus finite is clamped, e.g. 4611686018427387900 + 10 yields
                // 4611686018427387903.
                return RangeUtils.coerceLong(one + two, -4611686018427387903L, 4611686018427387903L);
            }
            return two;
        }
        if (-4611686018427387903L < two && two < 4611686018427387903L) {
            return one;
        }
        // Both inputs are bounds: equal signs keep one, and opposite signs yield the fixed
        // constant below.
        if ((two ^ one) >= 0L) {
            return one;
        }
        return 9223372036854759646L;
    }

    public static final long makeRaw(long j, int i) {
        // i is the unit bit, e.g. j = 5 and i = 1 give 11.
        return DurationValue.Companion.fromRawValue((j << 1) + i);
    }

    public static final long rawDuration(long j) {
        return DurationValue.Companion.fromRawValue((j << 1) + 1L);
    }

    public static final long durationOfMillis(long j) {
        // This is the range where j * 1000000 stays inside nanosecond form, e.g. 1000 ms becomes
        // 1000000000 ns.
        if (-4611686018426L <= j && j < 4611686018427L) {
            return durationFromNanos(millisToNanos(j));
        }
        return rawDuration(RangeUtils.coerceLong(j, -4611686018427387903L, 4611686018427387903L));
    }

    public static final long toMillisSafe(long j) {
        return nanosToMillis(j);
    }

    public static final long durationOfUnit(long currentTime, DurationUnit timeUnit2) {
        timeUnit2.getClass();
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        // Largest nanosecond-form count expressed in timeUnit2; counts beyond it in either sign
        // need millisecond form.
        long convertDuration = TimeUnitConverter.convertDuration(4611686018426999999L, nanoseconds, timeUnit2);
        if ((-convertDuration) > currentTime || currentTime > convertDuration) {
            DurationUnit milliseconds = DurationUnit.MILLISECONDS;
            if (timeUnit2.compareTo(milliseconds) >= 0) {
                // maxLong keeps Math.abs away from Long.MIN_VALUE, whose absolute value overflows;
                // the sign is reapplied after converting the magnitude.
                return rawDuration(MathUtils.signumLong(currentTime) * MillisConversion.convertToMillis(Math.abs(RangeUtils.maxLong(currentTime, -9223372036854775807L)), timeUnit2));
            }
            return rawDuration(RangeUtils.coerceLong(TimeUnitConverter.convertTime(currentTime, timeUnit2, milliseconds), -4611686018427387903L, 4611686018427387903L));
        }
        return durationFromNanos(TimeUnitConverter.convertDuration(currentTime, timeUnit2, nanoseconds));
    }

    public static final long durationFromNanos(long j) {
        return DurationValue.Companion.fromRawValue(j << 1);
    }

    public static final long makeDuration(long j, int i) {
        return makeRaw(j, i);
    }

    public static final long durationOfNanosChecked(long j) {
        if (-4611686018426999999L <= j && j < 4611686018427000000L) {
            return durationFromNanos(j);
        }
        // Beyond the nanosecond range, whole milliseconds are kept and the sub-millisecond
        // remainder is dropped.
        return rawDuration(nanosToMillis(j));
    }

    public static final long durationOfNanosRaw(long j) {
        return rawDuration(j);
    }

    public static final long durationOfIntUnit(int i, DurationUnit timeUnit2) {
        timeUnit2.getClass();
        // Up to seconds, any int count fits nanosecond form: Integer.MAX_VALUE seconds is about
        // 2.1e18 ns, below 4611686018426999999.
        if (timeUnit2.compareTo(DurationUnit.SECONDS) <= 0) {
            return durationFromNanos(TimeUnitConverter.convertDuration(i, timeUnit2, DurationUnit.NANOSECONDS));
        }
        return durationOfUnit(i, timeUnit2);
    }

    public static final long millisToNanos(long j) {
        // Plain multiplication with no overflow check; durationOfMillis calls it only after its
        // range check.
        return j * 1000000L;
    }

    public static final long nanosToMillis(long j) {
        // Truncates toward zero, e.g. -1500000 ns gives -1 ms.
        return j / 1000000L;
    }
}
