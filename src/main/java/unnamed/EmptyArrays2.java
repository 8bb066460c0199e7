/*
 * Shared zero-length constants; getEmptyLongs returns the same EMPTY_LONGS array every call.
 */
package unnamed;

public final class EmptyArrays2 {

    public static final LongBitSet EMPTY_BUFFER = new LongBitSet(0);
    public static final long[] EMPTY_LONGS = new long[0];

    public static final long[] getEmptyLongs() {
        return EMPTY_LONGS;
    }
}
