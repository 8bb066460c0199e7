package unnamed;

/**
 * Argument and rounding checks that throw with a formatted message and return the value when it
 * passes.
 */
public final class MathChecks {

    /**
     * Zero counts as invalid: checkPositive("n", 0) throws "n (0) must be > 0".
     */
    public static int checkPositive(String role, int x) {
        if (x <= 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
        }
        return x;
    }
    public static void checkNoRoundingNeeded(boolean condition) {
        if (!condition) {
            throw new ArithmeticException(
                    "mode was UNNECESSARY, but rounding was necessary"
            );
        }
    }
}
