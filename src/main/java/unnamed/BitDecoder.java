/*
 * Unpacks a packed byte array into 256 small signed shorts, each being the count of set bits in
 * one bit group minus the count in the next group, written to out at positions 0 through 255.
 */
package unnamed;

public class BitDecoder {

    public static void decode2Bit(ShortSink out, byte[] src) {
        int y = 0;
        // 32 words of 4 bytes (128 source bytes), 8 outputs per word.
        for (int i = 0; i < (256 / 8); i++) {
            int word = IntByteWriter.readWord32(src, i << 2);
            // Adds each bit to its neighbour so every 2-bit field holds its pair's set-bit count;
            // e.g. nibble 0111 gives low count 2 and high count 1, output 2 - 1 = 1, so results
            // lie in -2..2.
            word = (word & (0x55555555)) + ((word >>> 1) & (0x55555555));
            for (int j = 0; j < 8; j++, y++) {
                int shifts = (short) (word >>> (j << 2));
                short n = (short) ((shifts & 3) - ((shifts >>> 2) & 3));
                out.put(y, n);
            }
        }
    }

    public static void decode3Bit(ShortSink out, byte[] src) {
        int y = 0;
        for (int i = 0; i < (256 / 4); i++) {
            int word24 = IntByteWriter.readWord24(src, i * 3);
            // The mask keeps every third bit, so the three shifted copies sum each 3-bit field
            // into its set-bit count 0..3; each 6-bit step yields low field minus high field,
            // -3..3, over 64 groups of 3 bytes (192 source bytes).
            word24 = (word24 & (0x00249249)) + ((word24 >>> 1) & (0x00249249)) + ((word24 >>> 2) & (0x00249249));
            for (int x = 0; x < 4; x++, y++) {
                int shift = x * 6;
                out.put(y, (short) (((word24 >>> shift) & 7) - ((word24 >>> (shift + 3)) & 7)));
            }
        }
    }
}
