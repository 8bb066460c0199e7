/*
 * Bit helpers over Integer. bitLength is 32 minus the leading zeros, so 5 (binary 101) gives 3, 0
 * gives 0 and any negative value gives 32.
 */
package unnamed;

public class IntBits {
    public static int bitLength(int i) {
        return 32 - leadingZeros(i);
    }

    public static Integer boxInt(int i) {
        return Integer.valueOf(i);
    }

    public static int leadingZeros(int i) {
        return Integer.numberOfLeadingZeros(i);
    }
}
