/*
 * Sizes a table of per-slot control bytes and a parallel int array of entries from a requested
 * capacity. The constructor grows the request, initCapacity settles the final capacity, and
 * initBits packs eight bytes per long word, fills every word with one constant and marks one byte
 * at the end; updateSize then takes the usable size from the capacity minus trailingCount.
 */
package unnamed;

public final class BitSetCapacity extends BaseBitSet {
   public int size;

   public final void updateSize() {
      this.size = MapCapacityKt.shrinkCapacity(this.getCapacity()) - this.trailingCount;
   }

   public final void initBits(int bitCapacity) {
      long[] bits;
      if (bitCapacity == 0) {
         bits = MapCapacityKt.SEEDS;
      } else {
         // Rounds bitCapacity plus 15 down to a multiple of 8 bytes, then counts longs; for 7 that
         // is (22 & -8) >> 3 = 2 words, leaving room for the marker byte.
         bits = new long[(bitCapacity + 15 & -8) >> 3];
         ArrayUtils3.fill$default(bits, -9187201950435737472L, 0, 0, 6, null);
      }

      this.bits = bits;
      // set the byte at position bitCapacity to 0xFF
      int index = bitCapacity >> 3;
      long word = bits[index];
      // For bitCapacity 7 the word index is 0 and the shift is 56, so the top byte of word 0 is
      // set.
      long mask = 255L << ((bitCapacity & 7) << 3);
      bits[index] = word & ~mask | mask;
      this.updateSize();
   }

   public final void initCapacity(int capacity) {
      int max;
      if (capacity > 0) {
         // A positive request never yields fewer than 7 slots; zero keeps capacity 0, and initBits
         // then uses SEEDS instead of allocating.
         max = Math.max(7, MapCapacityKt.bitMask(capacity));
      } else {
         max = 0;
      }
      this.capacity = max;
      this.initBits(max);
      this.entries = new int[max];
   }

   public BitSetCapacity(int initialCapacity) {
      super(null);
      // Only negative values are rejected; zero is accepted.
      if (!(initialCapacity >= 0)) {
         PreconditionsKt2.throwIllegalArgument("Capacity must be a positive value.");
      }
      this.initCapacity(MapCapacityKt.growCapacity(initialCapacity));
   }
}
