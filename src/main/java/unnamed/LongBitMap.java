/*
 * Int set that sizes its control words and slot array from a requested item count. setBits
 * rebuilds the control array for a mask, and updateSize derives size3 from that mask.
 */
package unnamed;

public final class LongBitMap extends AbstractIntSet {
   public int size3;

   public LongBitMap(int expectedItemCount) {
      super(null);
      if (expectedItemCount < 0) {
         // Zero passes; only negative counts are rejected.
         CollectionErrors.throwIllegalArgument("Capacity must be a positive value.");
      }
      int capacity = ArrayMapUtils.growCapacity(expectedItemCount);
      this.initCapacity(capacity);
   }

   public final void updateSize() {
      this.size3 = ArrayMapUtils.shrinkCapacity(this.getMask()) - this.size;
   }

   public final void setBits(int maxIndex) {
      long[] bits;
      if (maxIndex == 0) {
         bits = ArrayMapUtils.BIT_MASKS;
      } else {
         // Rounds maxIndex + 15 down to a multiple of 8: maxIndex 7 gives 16 bytes, so 2 longs.
         int size = maxIndex + 15 & -8;
         bits = new long[size >> 3];
         long emptyValue = -9187201950435737472L;
         int lastIndex = 0;
         ArrayUtils5.fillLongs(bits, emptyValue, 0, lastIndex, 6, null);
      }

      // mark the byte at maxIndex as the end marker
      long byteMask = 255L << ((maxIndex & 7) << 3);
      int index = maxIndex >> 3;
      long word = bits[index];
      // For maxIndex 7, the mask is 255 shifted by 56 bits in word 0, so that byte becomes all
      // ones.
      bits[index] = word & ~byteMask | byteMask;
      this.control = bits;
      this.updateSize();
   }

   public final void initCapacity(int capacity) {
      int mask;
      if (capacity > 0) {
         // A positive capacity gets a mask of at least 7, and zero uses mask 0 with the shared
         // BIT_MASKS array. The mask is stored before setBits because updateSize reads it.
         mask = Math.max(7, ArrayMapUtils.bitMask(capacity));
      } else {
         mask = 0;
      }

      this.mask = mask;
      this.setBits(this.mask);
      this.slots = new int[this.mask];
   }
}
