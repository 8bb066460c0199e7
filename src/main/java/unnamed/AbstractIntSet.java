/*
 * Stores a set of ints in an open-addressing table. slots holds the elements, and control holds
 * one byte per slot, packed eight to a long. contains hashes an element to a 7-bit tag and a start
 * offset, then probes windows of eight control bytes under mask. hashCode, equals and joinToString
 * share one scan over the control words that visits only occupied slots. Subclasses must keep
 * control, slots, mask and size consistent, since this class writes them only in its constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractIntSet {
    /**
     * One control byte per slot. Scans read it as the low byte of a word shifted right eight bits
     * at a time, and contains reads it as part of an eight-byte window that may span two adjacent
     * longs.
     */
    public long[] control;
    /**
     * ANDed with every probe offset and candidate index, so it keeps each position inside the slot
     * array.
     */
    public int mask;
    /**
     * Element count; equals compares it first, so the one-way containment check that follows is
     * enough to prove the two sets hold the same elements.
     */
    public int size;
    public int[] slots;

    /**
     * Starts from shared empty arrays, leaving mask and size at zero.
     */
    public AbstractIntSet() {
        this.control = ArrayMapUtils.BIT_MASKS;
        this.slots = EmptyArrays2.getEmptyInts();
    }

    public AbstractIntSet(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public String toString() {
        // 25 sets default bits 1, 8 and 16: separator ", ", no limit and "..." for truncation.
        // Prefix "[" and postfix "]" are passed explicitly, so a set of 1 and 2 prints as "[1,
        // 2]".
        return joinToString$default(this, null, "[", "]", 0, null, 25, null);
    }

    @Override
    public int hashCode() {
        int[] slots = this.slots;
        long[] control = this.control;
        // lastIndex is the last control word scanned; with fewer than two control words nothing is
        // visited and the hash is 0.
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            int hash = 0;
            while (true) {
                long word = control[group];
                if ((word & ((~word << 7) & -9187201950435737472L)) != -9187201950435737472L) {
                    // count is 8 for each word before lastIndex and 7 for the word at lastIndex:
                    // there group - lastIndex is 0, ~0 >>> 31 is 1, and 8 - 1 is 7. That partial
                    // word ends the scan.
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // A control byte below 0x80 marks an occupied slot.
                        if ((word & 0xffL) < 128) {
                            // Summing makes the result independent of slot order, so sets with the
                            // same elements hash alike whatever their layout.
                            hash += Integer.hashCode(slots[(group << 3) + j]);
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (group == lastIndex) {
                    return hash;
                }
                group++;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equal sizes, plus every element of this set being found in the other, together imply the
        // two sets are equal.
        if (!(object instanceof AbstractIntSet) || ((AbstractIntSet) object).size != this.size) {
            return false;
        }
        AbstractIntSet other = (AbstractIntSet) object;
        int[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                if ((word & ((~word << 7) & -9187201950435737472L)) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((word & 0xffL) < 128 && !other.contains(slots[(group << 3) + j])) {
                            return false;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (group == lastIndex) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    public final boolean contains(int element) {
        // The multiply and the xor with its own left shift spread the bits. The low 7 bits become
        // the tag compared against control bytes, and the remaining bits choose the start offset.
        int hash = Integer.hashCode(element) * -862048943;
        hash ^= hash << 16;
        int h2 = hash & 127;
        int mask = this.mask;
        int probeOffset = (hash >>> 7) & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int wordIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            // Loads eight control bytes starting at probeOffset, taking the high part from the
            // next word. When shift is 0 the trailing mask is zero and cancels the next-word term;
            // a Java long shift by 64 acts as a shift by 0, which would otherwise OR in the whole
            // next word.
            long group = (control[wordIndex] >>> shift) | ((control[wordIndex + 1] << (64 - shift)) & (-(long) shift >> 63));
            long matches = (h2 * 72340172838076673L) ^ group;
            // candidates marks the bytes of the window treated as tag matches; each mark is
            // confirmed by comparing the slot itself below.
            long candidates = (matches - 72340172838076673L) & ~matches & -9187201950435737472L;
            while (true) {
                int index;
                if (candidates != 0L) {
                    // The lowest mark's byte position (trailing zeros divided by eight), added to
                    // probeOffset and wrapped by mask, gives the slot index.
                    index = ((Long.numberOfTrailingZeros(candidates) >> 3) + probeOffset) & mask;
                    if (this.slots[index] != element) {
                        // Clears the lowest mark and tries the next candidate.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // Keep probing until the group holds an empty slot.
                    if ((group & (~group << 6) & -9187201950435737472L) == 0L) {
                        // The step grows by 8 each round, so successive offsets move 8, 16, 24 and
                        // so on past the previous one.
                        probeIndex += 8;
                        probeOffset = (probeOffset + probeIndex) & mask;
                        break;
                    }
                    // A group containing an empty slot ends the search with the element absent.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    public final int getMask() {
        return this.mask;
    }

    /**
     * Bit values of defaults replace arguments: 1 separator ", ", 2 prefix "", 4 postfix "", 8
     * limit -1, 16 "...". A non-null marker is rejected.
     */
    public static String joinToString$default(AbstractIntSet set, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int defaults, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");
        } else {
            return set.joinToString(
                    (defaults & 1) != 0 ? ", " : separator,
                    (defaults & 2) != 0 ? "" : prefix,
                    (defaults & 4) != 0 ? "" : postfix,
                    (defaults & 8) != 0 ? -1 : limit,
                    (defaults & 16) != 0 ? "..." : truncated);
        }
    }

    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {
        // Each getClass call throws NullPointerException if the separator, prefix, postfix or
        // truncated text is null.
        separator.getClass();
        prefix.getClass();
        postfix.getClass();
        truncated.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            int index = 0;
            scan:
            while (true) {
                long word = control[group];
                if ((word & ((~word << 7) & -9187201950435737472L)) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((word & 0xffL) < 128) {
                            int element = slots[(group << 3) + j];
                            // The separator is appended before the limit check, so truncation
                            // reads like one more element: limit 2 over 1, 2, 3 gives "1, 2, ..."
                            // between prefix and postfix.
                            if (index != 0) {
                                builder.append(separator);
                            }
                            // A limit of -1 never matches because index starts at 0, so every
                            // element prints; a limit of 0 prints only the truncated text.
                            if (index == limit) {
                                builder.append(truncated);
                                break scan;
                            }
                            builder.append(element);
                            index++;
                        }
                        word >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                group++;
            }
        }
        return builder.append(postfix).toString();
    }
}
