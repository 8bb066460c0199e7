/*
 * Open-addressing map from primitive long keys to values, with one control byte per slot packed
 * eight to a long and compared eight at a time. findSlot hashes the key into a probe start and a
 * 7-bit tag, scans groups of control bytes, and on a miss claims a free slot, growing first when
 * growthLeft is spent; put then stores the key and value there. growIfNeeded picks either
 * rehashInPlace, which reorders entries within the same arrays, or resize, which reinserts them
 * into new ones.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LongObjectHashMap<V> extends ry4<V> {
    /**
     * Slots still claimable from control bytes of 128 before the table must grow.
     */
    public int growthLeft;

    public LongObjectHashMap(int n) {
        super(null);
        boolean condition;
        if (n >= 0) {
            condition = true;
        } else {
            condition = false;
        }
        if (!condition) {
            ErrorHelper.throwIllegalArgument("Capacity must be a positive value.");
        }
        initCapacity(ArrayMapUtils.growCapacity(n));
    }

    // Returns the slot holding key; when it is absent a new slot is claimed, growing the table if needed.
    public final int findSlot(long key) {
        // The probe start h is the hash above its low seven bits, and the tag is the low seven
        // bits: hash 0x12345 gives h = 582 and suffix = 69.
        int hash = Long.hashCode(key) * -862048943;
        hash ^= hash << 16;
        int h = hash >>> 7;
        int suffix = hash & 127;
        int mask = this.mask;
        int idx = h & mask;
        int step = 0;

        while (true) {
            long[] control = this.control;
            int ctrlIndex = idx >> 3;
            int bitOffset = (idx & 7) << 3;
            // Reads the eight control bytes starting at idx across word boundaries; the trailing
            // mask drops the second word when bitOffset is 0, because a Java shift by 64 shifts by
            // 0.
            long group = control[ctrlIndex] >>> bitOffset | control[ctrlIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63;
            long fill = suffix;
            long matchMask = group ^ fill * 72340172838076673L;

            // Flags bytes equal to the tag; the key comparison filters out any false flag.
            for (long candidates = matchMask - 72340172838076673L & ~matchMask & -9187201950435737472L; candidates != 0L; candidates &= candidates - 1L) {
                int slotIdx = (Long.numberOfTrailingZeros(candidates) >> 3) + idx & mask;
                if (this.slots[slotIdx] == key) {
                    return slotIdx;
                }
            }

            // A byte of 128 in the group ends the probe, which means the key is absent.
            if ((group & ~group << 6 & -9187201950435737472L) != 0L) {
                int insertIdx = findEmptySlot(h);
                // With no budget left, only a 254 slot may be reused; otherwise the table grows
                // and the slot is searched again in the new arrays.
                if (this.growthLeft == 0 && (this.control[insertIdx >> 3] >> ((insertIdx & 7) << 3) & 255L) != 254L) {
                    growIfNeeded();
                    insertIdx = findEmptySlot(h);
                }
                this.size++;
                int growthLeft = this.growthLeft;
                long[] ctrl = this.control;
                int slotBase = insertIdx >> 3;
                long word = ctrl[slotBase];
                int slotShift = (insertIdx & 7) << 3;
                // Reusing a 254 slot costs no budget.
                this.growthLeft = growthLeft - ((word >> slotShift & 255L) == 128L ? 1 : 0);
                int currentMask = this.mask;
                ctrl[(insertIdx - 7 & currentMask) + (currentMask & 7) >> 3] = ctrl[slotBase] = word & ~(255L << slotShift) | fill << slotShift;
                return insertIdx;
            }

            // Offsets from the start grow as 8, 24, 48 and so on, wrapped by mask.
            step += 8;
            idx = idx + step & mask;
        }
    }

    /**
     * Returns the first slot whose byte has the high bit set and the low bit clear, so 128 or 254
     * but never the 255 sentinel; the loop ends only if such a slot exists.
     */
    public final int findEmptySlot(int i) {
        int mask = this.mask;
        int idx = i & mask;
        int step = 0;

        while (true) {
            long[] control = this.control;
            int ctrlIndex = idx >> 3;
            int bitOffset = (idx & 7) << 3;
            long group = control[ctrlIndex] >>> bitOffset | control[ctrlIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63;
            long emptyMask = group & ~group << 7 & -9187201950435737472L;
            if (emptyMask != 0L) {
                int tz = Long.numberOfTrailingZeros(emptyMask);
                return idx + (tz >> 3) & mask;
            }
            step += 8;
            idx = idx + step & mask;
        }
    }

    public final void recomputeGrowthLeft() {
        int capacity = ArrayMapUtils.shrinkCapacity(this.mask);
        this.growthLeft = capacity - this.size;
    }

    public final void initControlBytes(int numBuckets) {
        long[] ctrl;
        // Empty tables share BIT_MASKS; otherwise the array leaves room for a trailing group, so 7
        // buckets give (22 & ~7) >> 3 = 2 words, filled with bytes of 128.
        if (numBuckets == 0) {
            ctrl = ArrayMapUtils.BIT_MASKS;
        } else {
            ctrl = new long[(numBuckets + 15 & ~7) >> 3];
            ArrayUtils5.fill(ctrl, -9187201950435737472L, 0, 0, 6, null);
        }
        this.control = ctrl;

        int idx = numBuckets >> 3;
        long word = ctrl[idx];
        // Byte numBuckets becomes the 255 sentinel; for 7 buckets this is the top byte of word 0.
        long sentinel = 255L << ((numBuckets & 7) << 3);
        ctrl[idx] = word & ~sentinel | sentinel;
        recomputeGrowthLeft();
    }

    public final void initCapacity(int capacity) {
        // Non-empty tables get at least 7 slots; mask serves as both the slot count and the index
        // wrap.
        int bits = capacity > 0 ? Math.max(7, ArrayMapUtils.bitMask(capacity)) : 0;
        this.mask = bits;
        initControlBytes(bits);
        this.slots = new long[bits];
        this.values = new Object[bits];
    }

    public final void growIfNeeded() {
        // Rehashes in place while size is at most 25/32 of mask: mask 15 with size 11 gives 352 <=
        // 375, while size 12 gives 384 and resizes. A mask of 8 or less always resizes.
        if (this.mask > 8 && Long.compareUnsigned((long) this.size << 5, (long) this.mask * 25L) <= 0) {
            rehashInPlace();
        } else {
            resize(ArrayMapUtils.nextCapacity(this.mask));
        }
    }

    public final void resize(int i) {
        long[] oldCtrl = this.control;
        long[] oldSlots = this.slots;
        Object[] oldValues = this.values;
        int oldCapacity = this.mask;

        // initCapacity recomputes growthLeft from the unchanged size, so the reinserted entries
        // need no budget step.
        initCapacity(i);

        long[] newCtrl = this.control;
        long[] newSlots = this.slots;
        Object[] newValues = this.values;
        int newCapacity = this.mask;

        for (int idx = 0; idx < oldCapacity; idx++) {
            long ctrl = oldCtrl[idx >> 3];
            int shift = (idx & 7) << 3;
            long b = ctrl >> shift & 255L;
            // Bytes below 128 are live; they go to the first free slot without key checks, because
            // the keys are already unique.
            if (b < 128L) {
                long key = oldSlots[idx];
                int h = Long.hashCode(key) * -862048943;
                h ^= h << 16;
                int insertIdx = findEmptySlot(h >>> 7);
                int filler = h & 127;
                int base = insertIdx >> 3;
                int s = (insertIdx & 7) << 3;

                newCtrl[(insertIdx - 7 & newCapacity) + (newCapacity & 7) >> 3] = newCtrl[base] = newCtrl[base] & ~(255L << s)
                        | (long) filler << s;

                newSlots[insertIdx] = key;
                newValues[insertIdx] = oldValues[idx];
            }
        }
    }

    public final void rehashInPlace() {
        long[] ctrl = this.control;
        int capacity = this.mask;
        long[] slots = this.slots;
        Object[] values = this.values;

        int groupCount = (capacity + 7) >> 3;
        for (int g = 0; g < groupCount; g++) {
            // Bytes with the high bit set become 128 and live bytes become 254, which marks every
            // entry as still to be placed.
            long highBits = ctrl[g] & -9187201950435737472L;
            ctrl[g] = ~highBits + (highBits >>> 7) & 0xFEFEFEFEFEFEFEFEL;
        }

        // The second-to-last word gets a top byte of 255, and the last word copies word 0.
        int cloneStart = ArrayBounds.lastIndex(ctrl);
        long last = ctrl[cloneStart - 1];
        long mask = 0xFFFFFFFFFFFFFFL;
        long prefix = 0xFF00000000000000L;
        ctrl[cloneStart - 1] = (last & mask) | prefix;
        ctrl[cloneStart] = ctrl[0];

        int i = 0;
        while (i != capacity) {
            int ci = i >> 3;
            int shift = (i & 7) << 3;
            long b = (ctrl[ci] >> shift) & 255L;

            if (b == 128L) {
                i++;
                continue;
            } else if (b != 254L) {
                i++;
                continue;
            }

            long key = slots[i];
            int h = Long.hashCode(key) * -862048943;
            h ^= h << 16;
            int shifted = h >>> 7;
            int insertIdx = findEmptySlot(shifted);
            int ideal = shifted & capacity;

            // When the new slot is in the same probe group as the current one, relative to the
            // ideal start, the entry stays and only its tag is rewritten.
            if ((((insertIdx - ideal) & capacity) / 8) == ((i - ideal) & capacity) / 8) {
                int fill = h & 127;
                int cs = ci;
                int s = shift;
                long clearMask = ~(255L << s);
                ctrl[cs] = (ctrl[cs] & clearMask) | ((long) fill << s);

                int lastIdx = ArrayBounds.lastIndex(ctrl);
                long mirror = ctrl[0];
                mirror &= mask;
                ctrl[lastIdx] = mirror | 0x8000000000000000L;
                i++;
                continue;
            }

            int ct = insertIdx >> 3;
            int st = (insertIdx & 7) << 3;
            long k = ((ctrl[ct] >> st) & 255L);

            // For a free target, the entry moves there and the old slot is marked 128.
            if (k == 128L) {
                int s = st;
                int cs = ct;
                int fill = h & 127;
                long clearMask = ~(255L << s);
                ctrl[cs] = (ctrl[cs] & clearMask) | ((long) fill << s);

                int cidx = ci;
                int cshift = shift;
                long csClear = ~(255L << cshift);
                long newVal = 128L << cshift;
                ctrl[cidx] = (ctrl[cidx] & csClear) | newVal;

                slots[insertIdx] = slots[i];
                slots[i] = 0L;
                values[insertIdx] = values[i];
                values[i] = null;
            } else {
                // The target holds another unplaced entry, so the two are swapped and i is stepped
                // back to place the displaced entry next.
                int cs = ct;
                int s = st;
                int fill = h & 127;
                long clearMask = ~(255L << s);
                ctrl[cs] = (ctrl[cs] & clearMask) | ((long) fill << s);

                long tmp = slots[insertIdx];
                slots[insertIdx] = slots[i];
                slots[i] = tmp;

                Object tmpValue = values[insertIdx];
                values[insertIdx] = values[i];
                values[i] = tmpValue;

                i--;
            }

            int cloneIndex = ArrayBounds.lastIndex(ctrl);
            long last2 = ctrl[0];
            last2 &= mask;
            ctrl[cloneIndex] = last2 | 0x8000000000000000L;
            i++;
        }

        recomputeGrowthLeft();
    }

    public final void put(long j, V v) {
        // findSlot has already counted a new key and written its tag, so the key must be stored
        // here; an existing key only gets its value replaced.
        int index = findSlot(j);
        this.slots[index] = j;
        this.values[index] = v;
    }

    /**
     * When bit 0 of mask is set, n is replaced with 6.
     */
    public LongObjectHashMap(int n, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 6 : n);
    }
}
