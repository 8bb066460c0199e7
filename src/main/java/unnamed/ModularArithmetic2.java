package unnamed;

public class ModularArithmetic2 {
    private static final int Q = 8380417;
    private static final int QInv = 58728449;

    // Adds q when the value is negative
    public static int addQ(int i) {
        return i + ((i >> 31) & 8380417);
    }

    // Montgomery reduction modulo q with a factor of 2^32
    public static int reduceLong(long j) {
        return (int) ((j - (int) (QInv * j) * (long) Q) >>> 32);
    }

    // Subtracts the nearest multiple of q based on the top bits
    public static int reduceQ(int i) {
        return i - (((i + 4194304) >> 23) * Q);
    }
}
