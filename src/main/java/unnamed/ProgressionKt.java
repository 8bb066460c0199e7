/*
 * Integer and long helpers that align a bound to a stepped sequence using non-negative modulo
 * arithmetic.
 */
package unnamed;

public final class ProgressionKt {
    /**
     * For step above 0 and time below start, returns the largest value at most start that is
     * congruent to time modulo step: time 2, start 10, step 3 gives mods 1 and 2, difference 2,
     * result 8. For negative step and time above start it returns the smallest value at least
     * start congruent to time; otherwise start itself. Step 0 goes to ArgumentChecks.fail.
     */
    public static final int lastElementInt(int time, int start, int step) {
        if (step > 0) {
            if (time < start) {
                return start - differenceModulusInt(start, time, step);
            }
            return start;
        }
        if (step < 0) {
            if (time > start) {
                return start + differenceModulusInt(time, start, -step);
            }
            return start;
        }
        ArgumentChecks.fail("Step is zero.");
        return 0;
    }

    public static final long lastElementLong(long time, long start, long step) {
        if (step > 0) {
            if (time < start) {
                return start - differenceModulusLong(start, time, step);
            }
            return start;
        }
        if (step < 0) {
            if (time > start) {
                return start + differenceModulusLong(time, start, -step);
            }
            return start;
        }
        ArgumentChecks.fail("Step is zero.");
        return 0L;
    }

    public static final int differenceModulusInt(int a, int b, int c) {
        return modInt(modInt(a, c) - modInt(b, c), c);
    }

    public static final int modInt(int a, int m) {
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up: modInt(-1, 3)
        // is -1 + 3 = 2; m must be positive.
        int mod = a % m;
        return mod >= 0 ? mod : mod + m;
    }

    public static final long differenceModulusLong(long a, long b, long c) {
        return modLong(modLong(a, c) - modLong(b, c), c);
    }

    public static final long modLong(long a, long m) {
        long mod = a % m;
        return mod >= 0 ? mod : mod + m;
    }
}
