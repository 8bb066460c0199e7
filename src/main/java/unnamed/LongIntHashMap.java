/*
 * Open-addressing hash map from long keys to int values that keeps one control byte per slot,
 * eight to a long, and probes eight slots at a time. A control byte of 128 marks a never-used
 * slot, 254 a deleted one, 255 the sentinel, and values below 128 a full slot holding the low 7
 * hash bits. The capacity field is both the slot count and the AND mask for probe positions, so
 * the sentinel at index capacity is never picked. findKey finds or claims a slot, calling
 * growOrRehash when growthLeft is used up, and insertKey then stores the key and value there.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongIntHashMap extends LockState {
    /**
     * Number of never-used slots that may still be taken before the table must grow or be
     * rehashed; reusing a deleted slot does not lower it.
     */
    public int growthLeft;

    public LongIntHashMap(int _capacity) {
        super(null);
      if (!(_capacity >= 0)) {
            Validation.fail("Capacity must be a positive value.");
      }

      this.initCapacity(ArrayMapUtils.growCapacity(_capacity));
    }

    public LongIntHashMap(int _capacity, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the passed capacity is ignored and 6 is used instead,
        // following the Kotlin default-argument constructor pattern.
        this((mask & 1) != 0 ? 6 : _capacity);
    }

    // Probes the control words for the first empty or deleted slot.
    public final int findEmptySlot(int start) {
      int mask = this.capacity;
      int offset = start & mask;
      int step = 0;

      while(true) {
         long[] control = this.controlBytes;
         int groupIndex = offset >> 3;
         int shift = (offset & 7) << 3;
         // Reads the eight bytes starting at offset even when they straddle two words; the
         // trailing mask zeroes the second word's part when shift is 0, because Java reduces a
         // shift by 64 to a shift by 0.
         long group = control[groupIndex] >>> shift | control[groupIndex + 1] << 64 - shift & -(long) shift >> 63;
         // Selects bytes whose high bit is set and low bit clear, so both 128 and 254 qualify but
         // the 255 sentinel does not.
         long empty = group & ~group << 7 & 0x8080808080808080L;
         if (empty != 0L) {
            return offset + (Long.numberOfTrailingZeros(empty) >> 3) & mask;
         }

         // Each probe jumps one group further than the last, visiting offsets start, start+8,
         // start+24, start+48 and so on, wrapped by the mask.
         step += 8;
         offset = offset + step & mask;
      }
   }

    // Returns the slot of the key, or the inverted slot at which it was inserted.
    public final int findKey(long key) {
        int hash = Long.hashCode(key) * -862048943;
        // The top 25 bits of the mixed hash (h1) choose where probing starts, and the low 7 bits
        // (h2) are what a full slot's control byte stores.
        int mixedHash = hash ^ hash << 16;
        int h1 = mixedHash >>> 7;
        int h2 = mixedHash & 0x7f;

        int mask = this.capacity;
        int offset = h1 & mask;
        int step = 0;

        while (true) {
            long[] control = this.controlBytes;
            int groupIndex = offset >> 3;
            int shift = (offset & 7) << 3;
            long group = control[groupIndex] >>> shift | control[groupIndex + 1] << 64 - shift & -(long) shift >> 63;
            long h2Long = h2;
            // Bytes of match are zero exactly where the control byte equals h2; the next line
            // turns each zero byte into a set high bit, and every candidate is confirmed against
            // keys before returning.
            long match = group ^ h2Long * 72340172838076673L;

            for (long eq = match - 72340172838076673L & ~match & 0x8080808080808080L; eq != 0L; eq &= eq - 1L) {
                int index = (Long.numberOfTrailingZeros(eq) >> 3) + offset & mask;

                if (this.keys[index] == key) {
                    return index;
                }
            }

            // Only a 128 byte ends the search: its high bit is set and bit 1 clear, which excludes
            // both 254 and 255, so probing continues past deleted slots.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                int index = this.findEmptySlot(h1);

                // Growth is needed only when no budget is left and the chosen slot is not a
                // reusable deleted slot; the slot is searched again because resizing or rehashing
                // moves everything.
                if (this.growthLeft == 0 && (this.controlBytes[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                    this.growOrRehash();

                    index = this.findEmptySlot(h1);
                }

                ++this.size;
                int growth = this.growthLeft;
                long[] ctrl = this.controlBytes;
                int slotGroup = index >> 3;
                long word = ctrl[slotGroup];
                int slotShift = (index & 7) << 3;
                this.growthLeft = growth - ((word >> slotShift & 0xffL) == 128L ? 1 : 0);

                int capacity = this.capacity;
                // For slots 0 to 6 this first index lands on the mirror word after the sentinel,
                // so unaligned group reads near the end see the wrapped start; for other slots it
                // is the same word, and the double store is harmless.
                ctrl[(index - 7 & capacity) + (capacity & 7) >> 3] = ctrl[slotGroup] = word & ~(255L << slotShift) | h2Long << slotShift;

                // Only the control byte and size are updated here; the caller must write keys and
                // values at the decoded slot.
                return ~index;
            }

            step += 8;
            offset = offset + step & mask;
        }
    }

   public final void resetGrowthLeft() {
      this.growthLeft = ArrayMapUtils.shrinkCapacity(this.getCapacity()) - this.size;
   }

   public final void allocateControl(int capacity) {
      long[] newControl = ArrayMapUtils.EMPTY;
      if (capacity != 0) {
         // Allocates one slot per byte plus the sentinel and a mirrored group, rounded up to whole
         // words, e.g. capacity 7 gives 2 words and capacity 15 gives 3.
         newControl = new long[(capacity + 15 & ~7) >> 3];
         mn.static__2(newControl, -9187201950435737472L, 0, 0, 6, null);
      }

      this.controlBytes = newControl;
      // Mark the sentinel slot that follows the last real slot.
      int idx = capacity >> 3;
      long word = newControl[idx];
      long sentinelBits = 255L << ((capacity & 7) << 3);
      newControl[idx] = word & ~sentinelBits | sentinelBits;
      this.resetGrowthLeft();
   }

   public final void initCapacity(int initialCapacity) {
      int newCapacity = 0;
      if (initialCapacity > 0) {
         int capacity = ArrayMapUtils.normalizeCapacity(initialCapacity);
         newCapacity = Math.max(7, capacity);
      }

      this.capacity = newCapacity;
      this.allocateControl(newCapacity);

      this.keys = new long[newCapacity];
      this.values = new int[newCapacity];
   }

   public final void growOrRehash() {
      // Rehashes in place while size*32 is at most capacity*25, which clears deleted slots without
      // growing; e.g. capacity 127 with size 99 gives 3168 against 3175 and rehashes, but size 100
      // gives 3200 and resizes.
      if (this.capacity > 8 && Long.compareUnsigned(UnsignedLongOps.wrap(UnsignedLongOps.wrap(this.size) << 5),
              UnsignedLongOps.wrap(UnsignedLongOps.wrap(this.capacity) * 25L)) <= 0) {
         this.rehashInPlace();
         return;
      }

      this.resizeTo(ArrayMapUtils.nextCapacity(this.capacity));
   }

   public final void resizeTo(int newCapacity) {
      long[] oldCtrl = this.controlBytes;
      long[] oldKeys = this.keys;
      int[] oldPairs = this.values;
      int oldCapacity = this.capacity;
      this.initCapacity(newCapacity);
      long[] newCtrl = this.controlBytes;
      long[] newKeys = this.keys;
      int[] newPairs = this.values;
      int newMask = this.capacity;

      for(int i = 0; i < oldCapacity; ++i) {
         long control = oldCtrl[i >> 3];
         // A byte below 128 marks a full slot; empty, deleted and sentinel bytes are skipped.
         boolean isFull = (control >> ((i & 7) << 3) & 255L) < 128L;
         if (isFull) {
            long key = oldKeys[i];
            int hash = Long.hashCode(key) * -862048943;
            int mixedHash = hash ^ hash << 16;
            int index = this.findEmptySlot(mixedHash >>> 7);
            int controlIdx = index >> 3;
            int shift = (index & 7) << 3;
            newCtrl[(index - 7 & newMask) + (newMask & 7) >> 3] = newCtrl[controlIdx] = newCtrl[controlIdx] & ~(255L << shift)
                    | (long) (mixedHash & 0x7f) << shift;
            newKeys[index] = key;
            newPairs[index] = oldPairs[i];
         }
      }

   }

   // Turns deleted slots into empty ones and full slots into deleted ones, then reinserts them.
   public final void rehashInPlace() {
      long[] ctrl = this.controlBytes;
      int mask = this.capacity;
      long[] keyArray = this.keys;
      int[] pairs = this.values;
      int ctrlSlots = mask + 7 >> 3;
      for (int i = 0; i < ctrlSlots; i++) {
         long v = ctrl[i] & 0x8080808080808080L;
         ctrl[i] = ~v + (v >>> 7) & 0xfefefefefefefefeL;
      }

      int lastIndex = ArrayIndexes.getLastIndex(ctrl);
      int beforeLast = lastIndex - 1;
      // The bulk conversion also rewrote the sentinel and mirror bytes, so a 255 top byte is
      // restored in the next-to-last word and the first word is copied into the last.
      ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
      ctrl[lastIndex] = ctrl[0];

      int index = 0;
      while (index != mask) {
         int groupIndex = index >> 3;
         long word = ctrl[groupIndex];
         int shift = (index & 7) << 3;
         long ctrlValue = word >> shift & 0xffL;
         // A 254 byte here is an entry not yet placed in this pass, since the conversion above
         // turned every full slot into 254.
         if (ctrlValue != 128L && ctrlValue == 254L) {
            int hash = Long.hashCode(keyArray[index]) * -862048943;
            int mixedHash = hash ^ hash << 16;
            int h1 = mixedHash >>> 7;
            int target = this.findEmptySlot(h1);
            int probeStart = h1 & mask;
            // If the entry would land in the same probe group it already occupies, it stays where
            // it is and is just marked full again.
            if ((target - probeStart & mask) / 8 == (index - probeStart & mask) / 8) {
               ctrl[groupIndex] = ctrl[groupIndex] & ~(255L << shift) | (long) (mixedHash & 0x7f) << shift;
               ctrl[ArrayIndexes.getLastIndex(ctrl)] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
               index++;
               continue;
            }

            int targetGroup = target >> 3;
            long targetWord = ctrl[targetGroup];
            int targetShift = (target & 7) << 3;
            // Target is a free 128 slot, so the entry moves there and its old slot becomes free.
            if ((targetWord >> targetShift & 0xffL) == 128L) {
               ctrl[targetGroup] = targetWord & ~(255L << targetShift) | (long) (mixedHash & 0x7f) << targetShift;
               ctrl[groupIndex] = ctrl[groupIndex] & ~(255L << shift) | 128L << shift;
               keyArray[target] = keyArray[index];
               keyArray[index] = 0L;
               pairs[target] = pairs[index];
               pairs[index] = 0;
            } else {
               // Target holds another unplaced entry: the two swap, and index is stepped back so
               // the swapped-in entry is handled on the next pass.
               ctrl[targetGroup] = targetWord & ~(255L << targetShift) | (long) (mixedHash & 0x7f) << targetShift;
               long swapKey = keyArray[target];
               keyArray[target] = keyArray[index];
               keyArray[index] = swapKey;
               int swapValue = pairs[target];
               pairs[target] = pairs[index];
               pairs[index] = swapValue;
               --index;
            }

            ctrl[ArrayIndexes.getLastIndex(ctrl)] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
            ++index;
            continue;
         }

         ++index;
      }

      this.resetGrowthLeft();
   }

   public final void insertKey(long key, int value) {
      int idx = this.findKey(key);
      // A negative result means a new slot was claimed; its complement is the slot, while an
      // existing key's slot is overwritten with the new value.
      if (idx < 0) {
         idx = ~idx;
      }

      this.keys[idx] = key;
      this.values[idx] = value;
   }

}
