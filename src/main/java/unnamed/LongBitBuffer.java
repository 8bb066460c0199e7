/*
 * Sets up the word and buffer arrays of a LongSetBase for a requested capacity. The constructor
 * rejects negative sizes, adjusts the request with growCapacity and passes it to initCapacity.
 * initCapacity normalizes it, fills words through allocateWords, which always ends by recomputing
 * count, and then allocates a buffer of the normalized length.
 */
package unnamed;

public final class LongBitBuffer extends LongSetBase {
    public int count;

    public final void updateCount() {
        this.count = ArrayMapUtils.shrinkCapacity(this.getBuffer()) - this.wordCount;
    }

    public final void allocateWords(int capacity) {
        long[] bitset;
        if (capacity == 0) {
            // Zero capacity reuses the shared BIT_MASKS array instead of allocating.
            bitset = ArrayMapUtils.BIT_MASKS;
        } else {
            // Rounds up to whole longs with room past position capacity. Example: capacity 7 gives
            // (7 + 15) & ~7 = 16, shifted right 3 = 2 longs, i.e. 16 bytes, and byte 7 is the top
            // byte of word 0.
            bitset = new long[(capacity + 15 & ~7) >> 3];
            ArrayUtils5.fillLongs(bitset, -9187201950435737472L, 0, 0, 6, null);
        }

        this.words = bitset;
        // Sets the byte at position capacity to 0xFF.
        int index = capacity >> 3;
        long mask = 255L << ((capacity & 7) << 3);
        bitset[index] = bitset[index] & ~mask | mask;
        this.updateCount();
    }

    public final void initCapacity(int value) {
        int normalized;
        if (value > 0) {
            // Positive requests become at least 7; zero stays 0 and takes the shared-array path in
            // allocateWords.
            normalized = Math.max(7, ArrayMapUtils.bitMask(value));
        } else {
            normalized = 0;
        }

        this.capacity = normalized;
        this.allocateWords(normalized);
        this.buffer = new long[this.capacity];
    }

    public LongBitBuffer(int initialCapacity) {
        super(null);
        boolean valid = initialCapacity >= 0;
        if (!valid) {
            String message = "Capacity must be a positive value.";
            ArgumentChecks.fail(message);
        }

        this.initCapacity(ArrayMapUtils.growCapacity(initialCapacity));
    }
}
