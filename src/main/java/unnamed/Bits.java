package unnamed;

public class Bits {
    /**
     * Spreads the low 16 bits onto the even bit positions.
     * Example: 1111111111111111 -> 01010101010101010101010101010101
     */
    public static int spreadBits(int v) {
        // Bits above 16 are dropped so the shifts can't collide. Each step halves the chunk size:
        // 8, 4, 2, then 1. Example: 11 (1011) becomes 69 (1000101).
        v &= 0xffff;
        v = (v | (v << 8)) & 0x00ff00ff;
        v = (v | (v << 4)) & 0x0f0f0f0f;
        v = (v | (v << 2)) & 0x33333333;
        v = (v | (v << 1)) & 0x55555555;
        return v;
    }

    /**
     * Shuffles the bits of a value and splits them into two words whose bits
     * sit on the odd positions: output[index] takes the odd bits of the
     * shuffled value and output[index + 1] the even ones.
     *
     * @param value The value to split.
     */
    public static void encodeMorton(long value, long[] output, int index) {
        long v = value;

        v = org.bouncycastle.math.raw.Bits.bitPermuteStep(v, 0xFFFF0000L, 16);
        v = org.bouncycastle.math.raw.Bits.bitPermuteStep(v, 0x0000FF000000FF00L, 8);
        v = org.bouncycastle.math.raw.Bits.bitPermuteStep(v, 0x00F000F000F000F0L, 4);
        v = org.bouncycastle.math.raw.Bits.bitPermuteStep(v, 0x0C0C0C0C0C0C0C0CL, 2);
        v = org.bouncycastle.math.raw.Bits.bitPermuteStep(v, 0x2222222222222222L, 1);

        // The shift by one moves the even bits onto odd positions, so both words share the mask.
        // Output needs room at index + 1.
        output[index] = (v) & 0xaaaaaaaaaaaaaaaaL;
        output[index + 1] = (v << 1) & 0xaaaaaaaaaaaaaaaaL;
    }
}
