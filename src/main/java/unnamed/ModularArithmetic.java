/*
 * Reduces 16-bit values modulo 3329: a Montgomery-style reduction of an int, a Barrett-style
 * reduction of a short, and subtracting or conditionally adding the modulus.
 */
package unnamed;

public class ModularArithmetic {

    public static short montgomeryReduce(final int a) {
        int m = (short) (a * 62209);
        return (short) (a - m * 3329 >> 16);
    }

    public static short barrettReduce(final short a) {
        return (short) (a - (short) ((short) (a * 20159 >> 26) * 3329));
    }

    public static int subtractQ(final short t) {
        return t - 3329;
    }

    // Subtracts 3329, adding it back when the result went negative.
    public static short conditionalAddQ(final short a) {
        final short reduced = (short) (a - 3329);
        // For a = 4000, reduced is 671 and the mask is 0. For a = 100, reduced is -3229, so the
        // sign shift yields all ones and adding 3329 restores 100.
        return (short) (reduced + (reduced >> 15 & 3329));
    }
}
