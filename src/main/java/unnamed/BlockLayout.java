/*
 * Holds the fixed sizing parameters of a block. The constructor stores the given sizes, fill
 * limits and slots array as they are, then derives a shift, bit widths, an index over capacity, an
 * aligned size and a header size from them. The slots array is kept by reference, so later changes
 * the caller makes to it show through.
 */
package unnamed;

public class BlockLayout {
    public final int capacity;
    public final int keySize;
    public final int valueSize;
    public final int tagSize;
    public final int flagSize;
    public final int count;
    public final int[] slots;
    public final int minFill;
    public final int maxFill;
    public final int growthRate;
    public final int shift;
    public final int indexBits;
    public final int tagBits;
    public final int valueBits;
    public final PowerOfTwoIndex index;
    public final int alignedSize;
    public final int headerSize;

    public BlockLayout(
            int capacity,
            int count,
            int slotsPerItem,
            int keySize,
            int valueSize,
            int tagSize,
            int flagSize,
            int minFill,
            int maxFill,
            int growthRate,
            int[] slots
    ) {
        this.capacity = capacity;
        this.count = count;
        this.keySize = keySize;
        this.valueSize = valueSize;
        this.tagSize = tagSize;
        this.flagSize = flagSize;
        this.slots = slots;
        this.minFill = minFill;
        this.maxFill = maxFill;
        this.growthRate = growthRate;
        // This divides by 128 and drops the remainder, so 256 gives 2 and 127 gives 0.
        this.shift = slotsPerItem >> 7;
        this.indexBits = BitMath.bitWidth(capacity);
        // The product uses int arithmetic, so a very large count wraps around.
        int totalSlots = count * slotsPerItem;
        this.tagBits = BitMath.tagWidth(totalSlots);
        this.valueBits = BitMath.bitWidth(totalSlots);
        this.index = new PowerOfTwoIndex(capacity);
        // largest multiple of capacity that fits in 16 MiB
        this.alignedSize = 16777216 / capacity * capacity;
        this.headerSize = indexBits + valueBits + 16;
    }
}
