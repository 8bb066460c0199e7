/*
 * Sizes a table of per-slot control bytes packed into long words. The constructor rejects negative
 * capacities and grows the request. setCapacity then rounds it up to at least 7, fills the control
 * array through initBits and allocates a words array with one long per slot.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class LongBitSet extends BitSetBase {
    public int cardinality;

    public LongBitSet(int i) {
        super(null);
        if (!(i >= 0)) {
            Assertions0.throwIllegalArgument("Capacity must be a positive value.");
        }
        setCapacity(MapCapacityKt.growCapacity(i));
    }

    public final void updateCardinality() {
        this.cardinality = MapCapacityKt.countBits(getWords()) - this.unusedBits;
    }

    public final void initBits(int capacity) {
        long[] newBits;
        if (capacity == 0) {
            newBits = MapCapacityKt.SEEDS;
        } else {
            // Worked size: capacity 7 gives ((7 + 15) & -8) >> 3 = 16 >> 3 = 2 longs, that is 16
            // bytes, so the array holds more bytes than slots.
            newBits = new long[((capacity + 15) & (-8)) >> 3];
            // every byte set to 0x80
            ArraysKt.fill(newBits, -9187201950435737472L, 0, newBits.length);
        }
        this.bits = newBits;
        // Sets the byte at position capacity to 0xFF: for capacity 7 that is long 0 with shift (7
        // & 7) * 8 = 56, its top byte.
        int tailIndex = capacity >> 3;
        long tailMask = 255L << ((capacity & 7) << 3);
        newBits[tailIndex] = (newBits[tailIndex] & (~tailMask)) | tailMask;
        updateCardinality();
    }

    public final void setCapacity(int requestedCapacity) {
        int newCapacity = 0;
        if (requestedCapacity > 0) {
            newCapacity = Math.max(7, MapCapacityKt.bitMask(requestedCapacity));
        }
        this.capacity = newCapacity;
        initBits(newCapacity);
        this.words = new long[newCapacity];
    }
}
