package unnamed;

public class Sbox {
    // Montgomery reduction modulo 3329
    public static short montgomeryReduce(int n) {
        // The result is a short.
        return (short) (n - (short) (62209 * n) * 3329 >> 16);
    }

    // Barrett reduction modulo 3329
    public static short barrettReduce(short n) {
        short t = (short) ((n * 20159) >> 26);
        return (short) (n - t * 3329);
    }

    /**
     * Returns an int with no wrap, and it is negative for inputs below 3329.
     */
    public static int subtractModulus(short n) {
        return n - 3329;
    }

    // Subtracts 3329 and adds it back when the result went negative
    public static short conditionalSubtractModulus(short n) {
        // s >> 15 is all ones only when s is negative, so 3329 is added back. Example: 100 gives
        // -3229, then 100; 3400 gives 71.
        short s = (short) (n - 3329);
        return (short) (s + (s >> 15 & 0xd01));
    }
}
