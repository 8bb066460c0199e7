package unnamed;

import kotlin.time.DurationUnit;

public class DurationMathKt extends TimeUnitConverter {
    /**
     * Saturates at Long.MAX_VALUE / 2 instead of overflowing; for example, 2 HOURS gives 2 *
     * 3600000 = 7200000.
     */
    public static final long convertToMillis(long value, DurationUnit unit) {
        return saturatedTimes(value, millisMultiplier(unit));
    }

    public static final long millisMultiplier(DurationUnit unit) {
        switch (unit) {
            case DAYS:
                return 86400000L;
            case HOURS:
                return 3600000L;
            case MINUTES:
                return 60000L;
            case SECONDS:
                return 1000L;
            case MILLISECONDS:
                return 1L;
            default:
                StateChecks.illegalState("Wrong unit for millisMultiplier: ", unit);
                return 0L;
        }
    }

    // Multiplies two values, saturating at 4611686018427387903 (Long.MAX_VALUE / 2).
    public static final long saturatedTimes(long left, long right) {
        if (left == 0) {
            return 0L;
        }
        if (left == 1) {
            return RangeUtils.minLong(right, 4611686018427387903L);
        }
        if (right == 1) {
            return RangeUtils.minLong(left, 4611686018427387903L);
        }
        // Upper bound on the bit length of the product.
        int productBits = 128 - (Long.numberOfLeadingZeros(left) + Long.numberOfLeadingZeros(right));
        // A product of at most 63 bits still fits in a signed long, so it is multiplied and then
        // clamped. Anything wider could overflow, so it saturates directly.
        if (productBits >= 63) {
            if (productBits <= 63) {
                return RangeUtils.minLong(left * right, 4611686018427387903L);
            }
            return 4611686018427387903L;
        }
        return left * right;
    }
}
