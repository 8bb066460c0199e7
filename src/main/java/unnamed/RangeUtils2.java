/*
 * Static numeric helpers: min and max wrappers, clamps that pin a value into bounds, and builders
 * for Kotlin IntRange and IntProgression. Every clamp first rejects bounds where the minimum
 * exceeds the maximum with IllegalArgumentException. The clamp over a Long ClosedRange hands
 * floating-point ranges to the generic Comparable clamp and compares other ranges by longValue.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class RangeUtils2 {
    public static long minLong(long a, long b) {
        return Math.min(a, b);
    }

    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }

    /**
     * The first parameter is the value being clamped. Example: (7f, 0f, 5f) passes the bound
     * check, 7 > 5, so 5 is returned. A NaN value fails both comparisons and comes back unchanged.
     */
    public static float coerceInFloat(float maximum, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        if (maximum < minimumValue) {
            return minimumValue;
        }
        if (maximum > maximumValue) {
            return maximumValue;
        }
        return maximum;
    }

    /**
     * Takes the min with the upper bound, then the max with the lower bound. With bounds 0..5, -3
     * gives min(-3, 5) = -3, then max(-3, 0) = 0.
     */
    public static int coerceInInt(int maximum, int minimumValue, int maximumValue) {
        if (minimumValue <= maximumValue) {
            return Math.max(Math.min(maximum, maximumValue), minimumValue);
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
    }

    public static long coerceInLong(long maximum, long minimumValue, long maximumValue) {
        if (minimumValue <= maximumValue) {
            return Math.max(Math.min(maximum, maximumValue), minimumValue);
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
    }

    /**
     * This is a plain comparison, so when either argument is NaN, a > b is false and a is
     * returned.
     */
    public static double minDouble(double a, double b) {
        if (a > b) {
            return b;
        }
        return a;
    }

    /**
     * Same plain comparison as minDouble, so a NaN argument yields a.
     */
    public static float minFloat(float a, float b) {
        if (a > b) {
            return b;
        }
        return a;
    }

    /**
     * Covers from..until-1; for example, (0, 5) gives 0..4. At Integer.MIN_VALUE, until - 1 would
     * wrap to Integer.MAX_VALUE, so the empty range is returned instead.
     */
    public static IntRange untilInt(int from, int until) {
        return until <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, until - 1);
    }

    /**
     * A NaN in either argument makes a < b false, so a is returned.
     */
    public static float maxFloat(float a, float b) {
        if (a < b) {
            return b;
        }
        return a;
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }

    /**
     * Counts down from 'from' to 'to' by 1: (5, 2) gives 5, 4, 3, 2, and from < to gives an empty
     * progression.
     */
    public static IntProgression toIntProgression(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static int maxInt(int a, int b) {
        return Math.max(a, b);
    }

    public static IntProgression stepProgression(IntProgression intProgression, int step) {
        // A zero or negative step is rejected here.
        RangesKt.checkStepIsPositive(step > 0, step);
        // Keeps the endpoints and takes the direction from the old step's sign. For example, 10
        // downTo 1 with step 3 becomes step -3 and yields 10, 7, 4, 1.
        return IntProgression.Companion.fromClosedRange(intProgression.getFirst(), intProgression.getLast(), intProgression.getStep() > 0 ? step : -step);
    }

    public static final <T extends Comparable<? super T>> T coerceInGeneric(T value, ClosedFloatingPointRange<T> range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
        }
        // Ordering comes only from lessThanOrEquals. Returns start when value <= start holds and
        // start <= value does not, and mirrors this against endInclusive. Otherwise value
        // is returned.
        return range.lessThanOrEquals(value, range.getStart()) && !range.lessThanOrEquals(range.getStart(), value) ? range.getStart() : (!range.lessThanOrEquals(range.getEndInclusive(), value) || range.lessThanOrEquals(value, range.getEndInclusive())) ? value : range.getEndInclusive();
    }

    public static long coerceInLongRange(long value, ClosedRange<Long> range) {
        // A ClosedFloatingPointRange takes the generic path. Other intervals compare by longValue, and an
        // empty one throws.
        if (range instanceof ClosedFloatingPointRange) {
            return ((Number) coerceInGeneric(value, (ClosedFloatingPointRange) range)).longValue();
        }
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
        }
        // Example: for 3..8, a value of 10 gives 8 and a value of 1 gives 3.
        return value < range.getStart().longValue() ? range.getStart().longValue() : value > range.getEndInclusive().longValue() ? range.getEndInclusive().longValue() : value;
    }
}
