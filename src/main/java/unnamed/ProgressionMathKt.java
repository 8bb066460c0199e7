/*
 * Finds the last value an arithmetic progression reaches going from start toward end by step, with
 * int and long versions. mod turns Java's signed remainder into a non-negative one.
 * differenceModulo uses mod to measure how far end sits off the step grid, and
 * getProgressionLastElement pulls end back by that amount.
 */
package unnamed;

public final class ProgressionMathKt {
    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is moved up by one divisor.
     * Example: mod(-7, 3) computes -7 % 3 = -1, then -1 + 3 = 2.
     */
    public static final int mod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        return remainder >= 0 ? remainder : remainder + divisor;
    }

    public static final int differenceModulo(int first, int second, int modulus) {
        return mod(mod(first, modulus) - mod(second, modulus), modulus);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // Example: start 1, end 9, step 3 gives differenceModulo(9, 1, 3) = mod(0 - 1, 3) = 2,
            // so the result is 9 - 2 = 7, the last element of 1, 4, 7.
            return start < end ? end - differenceModulo(end, start, step) : end;
        }
        // Only a zero step gets here, because positive steps have already returned; fail is called
        // and 0 is returned.
        if (step >= 0) {
            ArgumentChecks.fail("Step is zero.");
            return 0;
        }
        // A negative step uses -step as the modulus and moves end upward; when start is not above
        // end, end is returned unchanged.
        return start > end ? end + differenceModulo(start, end, -step) : end;
    }

    public static final long mod(long dividend, long divisor) {
        long remainder = dividend % divisor;
        return remainder >= 0 ? remainder : remainder + divisor;
    }

    public static final long differenceModulo(long first, long second, long modulus) {
        return mod(mod(first, modulus) - mod(second, modulus), modulus);
    }

    public static final long getProgressionLastElement(long start, long end, long step) {
        if (step > 0) {
            return start < end ? end - differenceModulo(end, start, step) : end;
        }
        if (step >= 0) {
            ArgumentChecks.fail("Step is zero.");
            return 0L;
        }
        return start > end ? end + differenceModulo(start, end, -step) : end;
    }
}
