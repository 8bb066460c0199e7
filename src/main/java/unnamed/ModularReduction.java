package unnamed;

// Arithmetic modulo q = 8380417
public class ModularReduction {

    // Partially reduces a modulo q
    public static int reduceMod(int a) {
        return a - (((a + 4194304) >> 23) * 8380417);
    }

    // Adds q when a is negative
    public static int addQIfNegative(int a) {
        return a + ((a >> 31) & 8380417);
    }

    // Montgomery reduction: returns a * 2^-32 mod q
    public static int montgomeryReduce(long a) {
        int aHigh = (int) (58728449L * a);
        return (int) ((a - (((long) aHigh) * 8380417)) >>> 32);
    }
}
