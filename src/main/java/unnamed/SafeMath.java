/*
 * The rounding methods send NaN to ArgumentChecks.fail before rounding, and the signum methods
 * delegate to Integer and Long.
 */
package unnamed;

/**
 * Math utilities that do not silently swallow any special cases.
 */
public class SafeMath extends SafeMathBase {

    public static long roundDoubleToLong(double value) {
        if (Double.isNaN(value)) {
            ArgumentChecks.fail("Cannot round NaN value.");
        }
        // Math.round(double) clamps to the long range at its ends.
        return Math.round(value);
    }

    public static int roundFloatToInt(float value) {
        if (Float.isNaN(value)) {
            ArgumentChecks.fail("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    public static int signumInt(int i) {
        return Integer.signum(i);
    }

    public static int signumLong(long i) {
        return Long.signum(i);
    }
    public static int roundDoubleToIntClamped(double value) {
        if (Double.isNaN(value)) {
            ArgumentChecks.fail("Cannot round NaN value.");
        }
        // The value is clamped before rounding, so Math.round's long result always fits an int.
        // For example, 3e9 gives MAX_VALUE, -3e9 gives MIN_VALUE and 2.5 gives 3.
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math
                .round(value);
    }


}
