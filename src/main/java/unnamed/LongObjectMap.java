/*
 * Read side of an open-addressing hash map from primitive long keys to objects, stored in parallel
 * arrays. control packs one byte per slot, eight to a long; slots and values hold the key and
 * value at the same index. A lookup hashes the key and compares seven hash bits against eight
 * control bytes at once. It probes further groups until the key matches or a group passes the stop
 * test. equals, hashCode and toString walk the control words and visit only slots whose byte is
 * below 128. Nothing shown here writes the arrays, size or mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LongObjectMap<V> {

    /**
     * Number of stored entries; toString uses it to tell when the last entry has been written.
     */
    public int size;
    public long[] control = ArrayMapUtils.BIT_MASKS;
    public long[] slots = EmptyLongs.getEmpty();
    public Object[] values = ArrayUtils2.EMPTY_OBJECTS;
    /**
     * Slot indexes are reduced with & mask, so slots and values need at least mask + 1 entries.
     * control needs a word after the last group, because lookups read control[sliceIndex + 1].
     */
    public int mask;

    public LongObjectMap() {
    }

    public final int getSize() {
        return size;
    }

    public final int getMask() {
        return mask;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean equals(final Object other) {
        LongObjectMap thisMap;
        long k1;
        Object v1;
        long[] control;
        if (other == this) {
            return true;
        }
        // With equal sizes and unique keys, checking that every entry here is present and equal in
        // other is enough to prove equality.
        if (!(other instanceof LongObjectMap) || ((LongObjectMap) other).getSize() != getSize()) {
            return false;
        }
        LongObjectMap otherMap = (LongObjectMap) other;
        thisMap = this;
        long[] k = thisMap.slots;
        Object[] v = thisMap.values;
        control = thisMap.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long w = control[i];
                // When every byte has its high bit set (m equals 0x8080808080808080), no byte is
                // below 128, so the group holds no entry and is skipped.
                long m = ~(w << 7) & w & 0x8080808080808080L;
                if (m != -9187201950435737472L) {
                    // The last group scans 7 bytes instead of 8. For i == lastIndex, ~0 >>> 31 is
                    // 1; for earlier i the difference is negative, its complement is non-negative,
                    // and the shift gives 0.
                    int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        // A control byte below 128 marks an occupied slot. w shifts right one byte
                        // per step, so the current slot's byte is always in the low 8 bits.
                        if ((w & 255) < 128) {
                            int slot = (i << 3) + j;
                            k1 = k[slot];
                            v1 = v[slot];
                            if (v1 == null) {
                                // get returns null both for a missing key and for a stored null,
                                // so a null value also needs containsKey to confirm the key exists
                                // in other.
                                if (otherMap.get(k1) != null || !otherMap.containsKey(k1)) {
                                    return false;
                                }
                            } else if (!Intrinsics.areEqual(v1, otherMap.get(k1))) {
                                return false;
                            }
                        }
                        w >>= 8;
                    }
                    // Only the last group is short, so the walk ends there.
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i != lastIndex) {
                    i++;
                } else {
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        LongObjectMap thisMap;
        long[] control;
        long k1;
        Object v1;
        thisMap = this;
        long[] k = thisMap.slots;
        Object[] v = thisMap.values;
        int hash = 0;
        control = thisMap.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long w = control[i];
                long m = ~(w << 7) & w & 0x8080808080808080L;
                if (m != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i - lastIndex)) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((w & 255) < 128) {
                            int slot = (i << 3) + j;
                            k1 = k[slot];
                            v1 = v[slot];
                            // Summing per-entry hashes makes the result independent of slot order,
                            // so equal maps with different layouts hash alike, as equals requires.
                            hash += Long.hashCode(k1) ^ (v1 != null ? v1.hashCode() : 0);
                        }
                        w >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i != lastIndex) {
                    i++;
                } else {
                    break;
                }
            }
        }
        return hash;
    }

    @Override
    public String toString() {
        LongObjectMap thisMap;
        long[] control;
        long k1;
        Object v1;
        StringBuilder mapBuilder;
        if (isEmpty()) {
            return "{}";
        }
        mapBuilder = new StringBuilder("{");
        thisMap = this;
        long[] k = thisMap.slots;
        Object[] v = thisMap.values;
        int bitIndex = 0;
        control = thisMap.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long w = control[index];
                long m = ~(w << 7) & w & 0x8080808080808080L;
                if (m != -9187201950435737472L) {
                    int bitCount = 8 - ((~(index - lastIndex)) >>> 31);
                    for (int j = 0; j < bitCount; j++) {
                        if ((w & 255) < 128) {
                            int slot = (index << 3) + j;
                            k1 = k[slot];
                            v1 = v[slot];
                            mapBuilder.append(k1);
                            mapBuilder.append("=");
                            // A map containing itself would otherwise recurse without end while
                            // printing, so it is shown as (this).
                            if (this == v1) {
                                v1 = "(this)";
                            }
                            mapBuilder.append(v1);
                            // Counts the entries written so that no separator follows the last
                            // one.
                            ++bitIndex;
                            if (bitIndex < thisMap.size) {
                                mapBuilder.append(", ");
                            }
                        }
                        w >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (index != lastIndex) {
                    index++;
                } else {
                    break;
                }
            }
        }
        mapBuilder.append('}');
        return mapBuilder.toString();
    }

    public final boolean containsKey(long key) {
        // Scrambles the key hash. The low 7 bits become the tag g matched against control bytes,
        // and the remaining bits, masked, give the first probe position.
        int hash1 = Long.hashCode(key) * -862048943;
        int hash2 = hash1 ^ (hash1 << 16);
        int g = hash2 & 127;
        int mask = this.mask;
        int probeOffset = (hash2 >>> 7) & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int sliceIndex = probeOffset >> 3;
            int indexInSlice = (probeOffset & 7) << 3;
            // Reads the 8 control bytes starting at byte probeOffset, which may straddle two
            // longs. The final mask drops the second word when indexInSlice is 0, because a Java
            // shift by 64 acts as a shift by 0. For probeOffset 13 this takes the top 3 bytes of
            // control[1] and the low 5 bytes of control[2].
            long slice = (control[sliceIndex] >>> indexInSlice)
                | ((control[sliceIndex + 1] << (64 - indexInSlice)) & (-(long) indexInSlice >> 63));
            // Multiplying g by 0x0101010101010101 copies it into every byte, and the XOR zeroes
            // the bytes equal to g. The subtract-and-mask then sets the high bit of zero bytes. It
            // can flag stray bytes, which the key comparison below filters out.
            long l = (g * 72340172838076673L) ^ slice;
            long match = (l - 72340172838076673L) & ~l & 0x8080808080808080L;
            while (true) {
                int index;
                if (match != 0L) {
                    // Trailing zeros divided by 8 give the byte position, within the group, of the
                    // lowest flagged candidate.
                    index = ((Long.numberOfTrailingZeros(match) >> 3) + probeOffset) & mask;
                    if (slots[index] != key) {
                        // Clears the lowest flag so the next candidate is tried.
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    // Stop probing once the group contains an empty slot
                    if ((slice & (~slice << 6) & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        // Each miss widens the step by 8, so later groups are tried at +8, +24,
                        // +48 from the start, wrapping with mask.
                        probeOffset = (probeOffset + probeIndex) & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Uses the same probe as containsKey. It returns null both when the key is absent and when the
     * key maps to null.
     */
    public final V get(long key) {
        int hash1 = Long.hashCode(key) * -862048943;
        int hash2 = hash1 ^ (hash1 << 16);
        int g = hash2 & 127;
        int mask = this.mask;
        int probeOffset = (hash2 >>> 7) & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int sliceIndex = probeOffset >> 3;
            int indexInSlice = (probeOffset & 7) << 3;
            long slice = (control[sliceIndex] >>> indexInSlice)
                | ((control[sliceIndex + 1] << (64 - indexInSlice)) & (-(long) indexInSlice >> 63));
            long l = (g * 72340172838076673L) ^ slice;
            long match = (l - 72340172838076673L) & ~l & 0x8080808080808080L;
            while (true) {
                int index;
                if (match != 0L) {
                    index = ((Long.numberOfTrailingZeros(match) >> 3) + probeOffset) & mask;
                    if (slots[index] != key) {
                        match &= match - 1L;
                        continue;
                    }
                } else {
                    // Stop probing once the group contains an empty slot
                    if ((slice & (~slice << 6) & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = (probeOffset + probeIndex) & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0 ? (V) values[index] : null;
            }
        }
    }

    /**
     * Delegates to the no-argument constructor and ignores the marker argument.
     */
    public LongObjectMap(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
