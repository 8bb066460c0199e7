/*
 * Maps Long keys to Int values in an open-addressed table where each slot has one control byte:
 * 0x80 empty, 0xFE deleted, 0xFF the end sentinel, and values below 0x80 a full slot holding the
 * low seven bits of the key's mixed hash. Lookups read eight control bytes at once as a Long, test
 * them against that tag and probe by growing strides of 8 until a group holding an empty byte ends
 * the search. findIndex2 both finds and claims slots, and put writes the key and value at the
 * index it returns. When growthLeft runs out, rehash either cleans deleted slots in place or
 * resizes into a larger table. findInsertSlot reads control and bucketMask from the fields, so it
 * must run only after initCapacity has installed the table it should search.
 */
package unnamed

import kotlin.math.max

class LongIntHashMap(capacity: Int = 6) : LongIntMap() {
    /**
     * Counts how many more empty slots may be taken before findIndex2 forces a rehash; taking a
     * deleted slot does not lower it.
     */
    var growthLeft = 0

    init {
        // Zero passes this check; only negative capacities are rejected.
        if (capacity < 0) {
            throwIllegalArgument("Capacity must be a positive value.")
        }

        initCapacity(growCapacity(capacity))
    }

    /**
     * Returns the first empty or deleted slot along the probe sequence starting at hash and mask,
     * leaving it to the caller to decide whether a deleted slot is acceptable.
     */
    fun findInsertSlot(hash: Int): Int {
        val mask = bucketMask
        var index = mask and hash

        var offset = 0
        while (true) {
            // Eight control bytes starting at index, possibly spanning two longs
            val groupIndex = index shr 3
            val shift = (index and 0b111) shl 3
            // When shift is 0, the term -shift shr 63 is 0 and masks out the second long, which
            // shl 64 would otherwise add unshifted; for index 11, shift is 24 and the mask is all
            // ones, so bytes 11 to 18 are combined from control[1] and control[2].
            val group = (control[groupIndex] ushr shift) or
                (control[groupIndex + 1] shl (64 - shift) and (-shift.toLong() shr 63))
            // A byte is picked when its high bit is set and its lowest bit is clear, which holds
            // for 0x80 and 0xFE but not for the 0xFF sentinel or any full tag.
            val matchedEmpty = group and (group.inv() shl 7) and 0x8080808080808080u.toLong()

            if (matchedEmpty != 0L) {
                // Trailing zero bits divided by 8 give the byte position within the group; for
                // example, a hit in byte 2 of a group starting at index 6 returns (6 + 2) and
                // mask.
                return (index + (matchedEmpty.countTrailingZeroBits() shr 3)) and mask
            }

            offset += 8
            // Strides grow by 8 each round (8, 16, 24 and so on), so successive groups start at
            // triangular offsets from the first.
            index = (index + offset) and mask
        }
    }

    /**
     * Returns the slot of key when it is present; otherwise it claims a slot, writes the tag,
     * bumps size and returns -(slot + 1), leaving keys and values for the caller to fill.
     */
    fun findIndex2(key: Long): Int {
        val hash2 = key.hashCode()
        val scrambled = (hash2 xor (hash2 ushr 16)) * -862048943
        val hashed = scrambled xor (scrambled ushr 16)
        // The upper 25 bits pick the starting slot and the low 7 bits become the tag, which is
        // always below 0x80 and so never equals the empty, deleted or sentinel markers.
        val hash = hashed ushr 7
        val h2Byte = hashed and 0x7f
        val mask = bucketMask
        var index = hash and mask

        var offset = 0

        while (true) {
            val groupIndex = index shr 3
            val shift = (index and 0b111) shl 3
            val group = (control[groupIndex] ushr shift) or
                (control[groupIndex + 1] shl (64 - shift) and (-shift.toLong() shr 63))

            val h2 = h2Byte.toLong()
            // Bytes of the group equal to h2 get their high bit set
            val matched = group xor (h2 * 0x0101010101010101L)
            var match = (matched - 0x0101010101010101L) and matched.inv() and 0x8080808080808080u.toLong()

            // The byte test can flag false matches, so each candidate is checked against keys;
            // match and (match - 1) then clears the lowest flagged byte.
            while (match != 0L) {
                val resolvedIndex = ((match.countTrailingZeroBits() shr 3) + index) and mask
                if (keys[resolvedIndex] == key) {
                    return resolvedIndex
                }
                match = match and (match - 1L)
            }

            // Only a truly empty byte (high bit set, bit 1 clear) stops the probe; 0xFE and the
            // sentinel keep it going, because the key may sit further along past a deletion.
            val emptyAvailable = group and (group.inv() shl 6) and 0x8080808080808080u.toLong()

            if (emptyAvailable != 0L) {
                var slot = findInsertSlot(hash)
                // With no growth left, any slot other than a deleted one would use up a fresh
                // empty slot, so the table is rehashed and the slot is looked up again in the new
                // layout.
                if (growthLeft == 0 && ((control[slot shr 3] shr ((slot and 0b111) shl 3)) and 0xFFL) != 254L) {
                    rehash()
                    slot = findInsertSlot(hash)
                }

                size += 1
                val slotShift = (slot and 0b111) shl 3
                val slotGroup = control[slot shr 3]
                // growthLeft drops only when an empty 0x80 slot is taken.
                growthLeft -= if (((slotGroup shr slotShift) and 0xFFL) == 128L) 1 else 0
                // For bucketMask 7 and slot 3, the second write below goes to control[(4 + 7) shr
                // 3], which is control[1].
                val newMask = bucketMask
                val newGroup = (slotGroup and (0xFFL shl slotShift).inv()) or (h2 shl slotShift)
                control[slot shr 3] = newGroup
                // Keep the cloned control bytes after the table in sync
                control[(((slot - 7) and newMask) + (newMask and 7)) shr 3] = newGroup
                // put turns this back into slot with inv(), since the inverse of -(slot + 1) is
                // slot.
                return -(slot + 1)
            }

            offset += 8
            index = (index + offset) and mask
        }
    }

    fun resetGrowthLeft() {
        growthLeft = shrinkCapacity(capacity) - size
    }

    fun initControl(capacity: Int) {
        control = if (capacity == 0) {
            SEEDS
        } else {
            // Rounds capacity + 15 down to a multiple of 8 bytes: capacity 7 gives 16 bytes in 2
            // longs and capacity 15 gives 24 bytes in 3 longs, leaving room past the slots for the
            // sentinel and the cloned bytes.
            val longSize = (capacity + 15) and (Long.SIZE_BYTES - 1).inv()
            val longSize2 = longSize shr 3
            val cntrl = LongArray(longSize2)
            // Every byte starts as 0x80, empty.
            cntrl.fill(0x8080808080808080u.toLong())
            cntrl
        }

        val index = capacity shr 3
        // Byte number capacity gets 0xFF; capacity 7, for example, puts it in the top byte of
        // control[0]. Slots run from 0 until capacity, so this byte never matches as empty or as a
        // tag.
        val sentinel = 0xFFL shl ((capacity and 0b111) shl 3)
        control[index] = (control[index] and sentinel.inv()) or sentinel

        // Runs while the old size is still set, which is why resize does not recount entries.
        resetGrowthLeft()
    }

    fun initCapacity(capacity: Int) {
        bucketMask = if (capacity > 0) max(7, bitMask(capacity)) else 0
        initControl(bucketMask)
        keys = LongArray(bucketMask)
        values = IntArray(bucketMask)
    }

    fun rehash() {
        val isLargeTable = bucketMask > 8
        // Checks size * 32 <= bucketMask * 25, about 78 percent, in ULong so the products cannot
        // overflow; for bucketMask 15, size 11 gives 352 against 375 and is cleaned in place,
        // while size 12 gives 384 and the table doubles.
        val isDensityLow = (size.toULong() shl 5) <= (bucketMask.toULong() * 25uL)

        if (isLargeTable && isDensityLow) {
            convertDeletedToEmpty()
            return
        }

        val newSize = doubleCapacity(bucketMask)
        resize(newSize)
    }

    fun resize(capacity: Int) {
        val oldControl = control
        val oldKeys = keys
        val oldValues = values

        val oldBucketMask = bucketMask

        // Replaces control, keys, values and bucketMask before the loop, since findInsertSlot
        // probes those fields.
        initCapacity(capacity)

        val newControl = control
        val newKeys = keys
        val newValues = values
        val newBucketMask = bucketMask

        for (i in 0 until oldBucketMask) {
            // Only full slots, whose control byte is below 0x80, are copied; deleted ones are
            // dropped here.
            if (((oldControl[i shr 3] shr ((i and 0b111) shl 3)) and 0xFFL) < 128L) {
                val key = oldKeys[i]
                val hash = key.hashCode()
                val scrambled = (hash xor (hash ushr 16)) * -862048943
                val mixedHash = scrambled xor (scrambled ushr 16)

                // The new table holds no deleted slots, so the first empty slot is used without
                // any key comparison.
                val slot = findInsertSlot(mixedHash ushr 7)
                val groupIndex = slot shr 3
                val shift = (slot and 0b111) shl 3
                val group = (newControl[groupIndex] and (0xFFL shl shift).inv()) or
                    ((mixedHash and 0x7f).toLong() shl shift)
                newControl[groupIndex] = group
                newControl[(((slot - 7) and newBucketMask) + (newBucketMask and 7)) shr 3] = group
                newKeys[slot] = key
                newValues[slot] = oldValues[i]
            }
        }
    }

    /**
     * Rebuilds the table at its current size: deleted slots become empty, each surviving entry is
     * moved to the first free slot of its probe sequence, and growthLeft is then recomputed.
     */
    fun convertDeletedToEmpty() {
        val control = control
        val capacity = bucketMask
        val keys = keys
        val values = values

        // Full slots become deleted, deleted and empty slots become empty
        val groupCount = (capacity + 7) shr 3
        for (i in 0 until groupCount) {
            val group = control[i] and 0x8080808080808080u.toLong()
            // Per byte, a set high bit gives 0x7F + 0x01 = 0x80, and a clear one gives 0xFF + 0 =
            // 0xFF, which the mask turns into 0xFE; neither sum carries into the next byte.
            control[i] = (group.inv() + (group ushr 7)) and 0xFEFEFEFEFEFEFEFEu.toLong()
        }

        val mirrorStart = mirrorIndex(control)
        // Puts 0xFF back into the top byte of the word just before mirrorStart and copies
        // control[0] into mirrorStart, since the pass above rewrote control bytes wholesale.
        control[mirrorStart - 1] = (control[mirrorStart - 1] and 0xFFFFFFFFFFFFFFL) or 0xFF00000000000000uL.toLong()
        control[mirrorStart] = control[0]

        var i = 0
        while (i != capacity) {
            val groupIndex = i shr 3
            val shift = (i and 0b111) shl 3
            val slotControl = (control[groupIndex] shr shift) and 0xFFL
            // Only 0xFE bytes are handled here; after the pass above, they mark entries not yet
            // placed.
            if (slotControl != 128L && slotControl == 254L) {
                val hash = keys[i].hashCode()
                val scrambled = (hash xor (hash ushr 16)) * -862048943
                val hashed = scrambled xor (scrambled ushr 16)
                val h1 = hashed ushr 7
                val h2 = (hashed and 0x7f).toLong()

                val newIndex = findInsertSlot(h1)
                val startIndex = h1 and capacity
                // Compares which probe group the target slot and the current slot fall in; with
                // bucketMask 15, start 13 and newIndex 2, (2 - 13) and 15 = 5 gives group 0, and i
                // = 14 gives 1, also group 0, so the entry stays where it is.
                val probeGroup = ((newIndex - startIndex) and capacity) / 8
                val newGroup = ((i - startIndex) and capacity) / 8

                if (probeGroup == newGroup) {
                    // An entry that stays just has its tag written back over 0xFE.
                    control[groupIndex] = (control[groupIndex] and (0xFFL shl shift).inv()) or (h2 shl shift)
                    control[mirrorIndex(control)] = (control[0] and 0xFFFFFFFFFFFFFFL) or 0x8000000000000000uL.toLong()
                    i++
                    continue
                }

                val newGroupIndex = newIndex shr 3
                val newGroupValue = control[newGroupIndex]
                val newShift = (newIndex and 0b111) shl 3

                // If the target is empty, the entry moves there and its old slot becomes empty.
                if (((newGroupValue shr newShift) and 0xFFL) == 128L) {
                    control[newGroupIndex] =
                        (newGroupValue and (0xFFL shl newShift).inv()) or (h2 shl newShift)

                    control[groupIndex] =
                        (control[groupIndex] and (0xFFL shl shift).inv()) or (128L shl shift)

                    keys[newIndex] = keys[i]
                    keys[i] = 0L

                    values[newIndex] = values[i]
                    values[i] = 0
                } else {
                    // The target is 0xFE, another entry still waiting to be placed, so the two
                    // entries are swapped and slot i is processed again.
                    control[newGroupIndex] =
                        (newGroupValue and (0xFFL shl newShift).inv()) or (h2 shl newShift)

                    val tmp = keys[newIndex]
                    keys[newIndex] = keys[i]
                    keys[i] = tmp

                    val tmp2 = values[newIndex]
                    values[newIndex] = values[i]
                    values[i] = tmp2

                    // The swapped-in entry has to be placed as well
                    i--
                }
                val mirrorStart2 = mirrorIndex(control)
                control[mirrorStart2] = (control[0] and 0xFFFFFFFFFFFFFFL) or 0x8000000000000000uL.toLong()
                i++
                continue
            }
            i++
        }

        resetGrowthLeft()
    }

    fun put(key: Long, value: Int) {
        // Both a found slot and a newly claimed one end up as a non-negative index, so an existing
        // key simply has its value overwritten.
        var index = findIndex2(key)
        if (index < 0) {
            index = index.inv()
        }
        keys[index] = key
        values[index] = value
    }
}
