/*
 * Packs two ints into one long, with high in the upper 32 bits, and splits it back. For example,
 * pack(1, -1) gives 0x1FFFFFFFF, highInt returns 1 and lowInt returns -1.
 */
package unnamed;

public final class LongPacking {

    public static long pack(final int high, final int low) {
        // Masking low stops its sign extension from overwriting the high word.
        final long packed = ((long) high << 32) | ((long) low & 4294967295L);
        return toLong(packed);
    }

    public static final long toLong(final long value) {
        return value;
    }

    public static final int lowInt(final long value) {
        return (int) (0xFFFFFFFFL & value);
    }

    public static final int highInt(final long value) {
        return (int) ((value >> 32) & 0xFFFFFFFFL);
    }
}
