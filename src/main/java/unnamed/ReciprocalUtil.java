package unnamed;

public abstract class ReciprocalUtil {
    // Newton iteration for the multiplicative inverse of an odd value modulo 2^32.
    public static int reciprocal(int d) {
        // The seed is exact to 6 bits, and three steps raise that to 12, 24 and 48. Example:
        // reciprocal(3) = 0xAAAAAAAB, since 3 × 0xAAAAAAAB = 0x200000001 ≡ 1.
        int x = (2 - d * d) * d;
        x = x * (2 - d * x);
        x = x * (2 - d * x);
        x = x * (2 - d * x);
        return x;
    }
}
