package unnamed

import kotlin.math.max

/**
 * Open-addressing map whose control bytes are packed eight per Long: 0x80 empty, 0xFE deleted,
 * 0xFF sentinel, below 0x80 a full slot holding the 7-bit h2 of its key.
 */
class SwissTableMap2<K, V>(
    capacity: Int = 6,
) : SwissTableMap<K, V>() {
    @JvmField
    var growthLeft = 0

    init {
        if (capacity < 0) throwIllegalArgument("Capacity must be a positive value.")
        initTable(SwissTableUtils.growCapacity(capacity))
    }

    fun initControl(withCapacity: Int) {

        val controlArray = if (withCapacity == 0)
            SwissTableUtils.EMPTY_GROUP
        else {
            // One control byte per slot, a sentinel and a cloned group, rounded up to whole words
            val controlSize = (withCapacity + 15).and(7.inv()).shr(3)
            // For capacity 7: (7 + 15) & ~7 = 16 bytes, so 2 words; the extra word lets a group
            // read at any slot index load the following word.
            LongArray(controlSize).apply {
                // Every slot starts out empty
                fill(0x8080808080808080uL.toLong())

                val sentinelIndex = withCapacity.ushr(3)
                // Byte withCapacity becomes 0xFF; with capacity 7 that is the top byte of word 0.
                val sentinelMask = 0xFFL shl ((withCapacity and 7) shl 3)
                this[sentinelIndex] =
                    this[sentinelIndex] and sentinelMask.inv() or sentinelMask
            }
        }

        control = controlArray
        resetGrowthLeft()
    }

    fun initTable(withCapacity: Int) {
        mask = if (withCapacity > 0)
            // mask is both the slot count (the arrays hold mask entries) and the index mask, and
            // byte mask is the sentinel.
            max(7, SwissTableUtils.bitMask(withCapacity))
        else
            0

        initControl(mask)

        slots = if (mask == 0) emptyObjectArray else arrayOfNulls(mask)
        values = if (mask == 0) emptyObjectArray else arrayOfNulls(mask)
    }

    fun resetGrowthLeft() {
        // Counts how many more empty slots may be filled before findSlot must rehash or resize;
        // deleted slots are not returned to it.
        growthLeft = SwissTableUtils.shrinkCapacity(capacity) - size
    }

    fun findEmptySlot(startIndex: Int): Int {
        val mask = this.mask
        var index = startIndex.and(mask)
        var probeCount = 0

        while (true) {
            // Read the next group
            val control = this.control
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            // When shift is 0, shl 64 acts as shl 0 on the JVM, so the next word is masked off;
            // any other shift gives an all-ones mask.
            val currentGroup = (control[wordIndex] ushr shift) or
                ((control[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            // Keeps bytes with bit 7 set and bit 0 clear, i.e. 0x80 and 0xFE, but not the 0xFF
            // sentinel or full bytes.
            val emptySlotMask = currentGroup and (currentGroup.inv() shl 7) and 0x8080808080808080uL.toLong()

            // If we found an empty or deleted slot in this group
            if (emptySlotMask != 0L) {
                // Get the position of that slot within the table
                return index.plus(emptySlotMask.countTrailingZeroBits() shr 3).and(mask)
            }

            // Move to next group using triangular probing
            probeCount += 8
            // Step grows by 8 each round, so from index 0 the groups start at 8, 24, 48.
            index = index.plus(probeCount).and(mask)
        }
    }

    fun findSlot(key: K): Int {

        val keyHash = key.hashCode()
        val scrambled = (keyHash xor (keyHash ushr 16)) * -862048943
        val hash = scrambled xor (scrambled ushr 16)
        // h1 picks the starting slot; h2 is at most 0x7F, so a full control byte never has its
        // high bit set.
        val h1 = hash ushr 7
        val h2 = (hash and 0x7F).toLong()

        val mask = this.mask
        var index = h1.and(mask)
        var probeCount = 0
        
        while (true) {
            // Load current group
            val control = this.control
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val currentGroup = (control[wordIndex] ushr shift) or
                ((control[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))

            // Look for matches with h2
            val matched = currentGroup xor (h2 * 0x0101010101010101L)
            // Turns bytes equal to h2 into set high bits; a borrow can flag a byte after a real
            // match, so each candidate is confirmed by comparing keys.
            var matchMask = (matched - 0x0101010101010101L) and matched.inv() and 0x8080808080808080uL.toLong()

            // First try to match the key directly
            while (matchMask != 0L) {
                val slotIndex = index.plus(matchMask.countTrailingZeroBits() shr 3).and(mask)
                val candidate = slots[slotIndex]

                if (candidate == key) {
                    return slotIndex
                }
                matchMask = matchMask and (matchMask - 1L)
            }

            // If no exact match found, check if we can insert
            val emptySlots = currentGroup and (currentGroup.inv() shl 6) and 0x8080808080808080uL.toLong()
            // Bit 1 is clear only in 0x80, so a search ends at a truly empty slot and passes over
            // deleted ones.
            if (emptySlots != 0L) {
                // Inserts at the first empty or deleted slot on the key's probe path, which can
                // lie before the group where the search stopped.
                var slotIndex = findEmptySlot(h1)

                // Check if we need to rehash: no growth left and the slot is not a reusable deleted one
                if (growthLeft == 0 &&
                    ((this.control[slotIndex shr 3] shr ((slotIndex and 7) shl 3)) and 0xFF) != 254L) {
                    rehashIfNeeded()
                    // After rehash, need to find slot again
                    slotIndex = findEmptySlot(h1)
                }

                size++
                val newControl = this.control
                val slotWordIndex = slotIndex shr 3
                val slotWord = newControl[slotWordIndex]
                val slotShift = (slotIndex and 7) shl 3
                // Filling an empty slot uses up growth, reusing a deleted one does not
                growthLeft -= if (((slotWord shr slotShift) and 0xFF) == 128L) 1 else 0
                val currentMask = this.mask
                val updated = (slotWord and (0xFFL shl slotShift).inv()) or (h2 shl slotShift)
                newControl[slotWordIndex] = updated
                // For slots in the first group this writes the cloned word after the sentinel;
                // otherwise it rewrites the same word. With mask 15, slot 3 maps to word 2 and
                // slot 10 to word 1.
                newControl[(((slotIndex - 7) and currentMask) + (currentMask and 7)) shr 3] = updated

                // A negative result means a new slot was claimed; an existing key returns its
                // index as is.
                return slotIndex.inv()
            }

            // Continue probing
            probeCount += 8
            index = index.plus(probeCount).and(mask)
        }
    }

    /**
     * With mask 31, up to 24 live entries rehash in place (24*32 = 768 <= 775); at 25 the table
     * grows.
     */
    fun rehashIfNeeded() {
        // Only rehash in place if we're not at minimum size and live entries fill at most 25/32 of the capacity
        if (mask > 8 && (size.toULong() shl 5) <= mask.toULong() * 25uL) {
            // Rehash in place to remove DELETED entries
            rehash()
            return
        }
        // Resize to a larger capacity
        resize(SwissTableUtils.doubleCapacity(mask))
    }


    fun putEntry(key: K, value: V) {
        // An existing key keeps its slot and has its key and value overwritten.
        val slot = findSlot(key).let { if (it >= 0) it else it.inv() }
        slots[slot] = key
        values[slot] = value
    }

    /**
     * A found key has its entry removed and its value returned; null when absent.
     */
    fun lookupValue(key: K): V? {
        val keyHash = key.hashCode()
        val scrambled = (keyHash xor (keyHash ushr 16)) * -862048943
        val hash = scrambled xor (scrambled ushr 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7F

        val mask = this.mask
        var index = h1.and(mask)
        var probeCount = 0

        while (true) {
            // Load current group
            val control = this.control
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val currentGroup = (control[wordIndex] ushr shift) or
                ((control[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))

            // Look for matches with h2
            val matched = h2 * 0x0101010101010101L xor currentGroup
            var matchMask = (matched - 0x0101010101010101L) and matched.inv() and 0x8080808080808080uL.toLong()

            // Check each matching position
            while (matchMask != 0L) {
                val slotIndex = (matchMask.countTrailingZeroBits() shr 3).plus(index).and(mask)
                if (slots[slotIndex] == key)
                    return removeAt(slotIndex)
                matchMask = matchMask and (matchMask - 1L)
            }

            // If we found an empty slot, key doesn't exist
            val emptySlots = currentGroup and (currentGroup.inv() shl 6) and 0x8080808080808080uL.toLong()
            if (emptySlots != 0L)
                return null

            // Continue probing
            probeCount += 8
            index = index.plus(probeCount).and(mask)
        }
    }

    fun removeAt(index: Int): V? {
        size--
        val control = this.control
        val mask = this.mask
        val wordIndex = index shr 3
        val shift = (index and 7) shl 3
        // Mark the slot as deleted; the word is also written to its mirrored position
        val updated = (control[wordIndex] and (0xFFL shl shift).inv()) or (254L shl shift)
        control[wordIndex] = updated
        control[(((index - 7) and mask) + (mask and 7)) shr 3] = updated
        slots[index] = null
        @Suppress("UNCHECKED_CAST")
        return values[index].also { values[index] = null } as? V
    }

    fun resize(withCapacity: Int) {

        val oldControl = control
        val oldSlots = slots
        val oldValues = values

        val oldMask = mask

        // size is unchanged here, so the growthLeft set by initTable already counts the entries
        // copied below.
        initTable(withCapacity)

        val newControl = this.control
        val newSlots = this.slots
        val newValues = this.values
        val newMask = this.mask

        for (i in 0 until oldMask) {
            // Control bytes below 0x80 mark full slots
            if (((oldControl[i shr 3] shr ((i and 7) shl 3)) and 0xFF) < 128L) {
                val oldKey = oldSlots[i]
                val keyHash = oldKey.hashCode()
                val scrambled = (keyHash xor (keyHash ushr 16)) * -862048943
                val oldHash = scrambled xor (scrambled ushr 16)

                // Find an empty slot in the new table
                val newSlot = findEmptySlot(oldHash ushr 7)

                // We need to set the new control value and copy over both key and value
                val byteIndex = newSlot shr 3
                val bitOffset = (newSlot and 7) shl 3
                val h2Value = (oldHash and 0x7F).toLong()

                val mirrorIndex = (((newSlot - 7) and newMask) + (newMask and 7)) shr 3

                val updated = (newControl[byteIndex] and (0xFFL shl bitOffset).inv()) or (h2Value shl bitOffset)
                newControl[byteIndex] = updated
                newControl[mirrorIndex] = updated

                newSlots[newSlot] = oldKey
                newValues[newSlot] = oldValues[i]
            }
        }
    }

    fun rehash() {
        // Convert all FULL entries to DELETED, DELETED to EMPTY
        val control = this.control
        val mask = this.mask
        val slots = this.slots
        val values = this.values

        // Process full groups
        val controlSize = (mask + 7).shr(3)
        for (i in 0 until controlSize) {
            val highBits = control[i] and 0x8080808080808080uL.toLong()
            // Per byte: a set high bit gives 0x7F + 1 = 0x80, a clear one gives 0xFF masked to
            // 0xFE; no byte carries into the next.
            control[i] = (highBits.inv() + (highBits ushr 7)) and 0xFEFEFEFEFEFEFEFEuL.toLong()
        }

        // Restore the sentinel byte and the cloned first group
        val controlSizeWithPadding = control.lastIndex
        // The pass above turned the sentinel into 0x80; byte mask is the top byte of the
        // second-to-last word, e.g. byte 15 in word 1 for mask 15.
        control[controlSizeWithPadding - 1] = control[controlSizeWithPadding - 1] and
                0x00FFFFFFFFFFFFFFL or 0xFF00000000000000uL.toLong()
        control[controlSizeWithPadding] = control[0]

        // Re-hash all the keys
        var i = 0
        while (i != mask) {
            val slot = i.ushr(3)
            val shift = (i and 7) shl 3
            val controlValue = (control[slot].ushr(shift) and 0xFF)

            // After the conversion only 0xFE marks an entry not yet placed; entries already placed
            // are full.
            if (controlValue != 128L && controlValue == 254L) {
                val currentSlot = slots[i]
                val keyHash = currentSlot.hashCode()
                val scrambled = (keyHash xor (keyHash ushr 16)) * -862048943
                val hash = scrambled xor (scrambled ushr 16)
                val h1 = hash ushr 7
                val h2 = (hash and 0x7F).toLong()

                // Find where this should be placed
                val newPos = findEmptySlot(h1)
                val maskedH1 = h1.and(mask)

                // Check if we don't need to move
                if (((newPos - maskedH1).and(mask)).div(8) ==
                    ((i - maskedH1).and(mask)).div(8)) {

                    control[slot] = (control[slot] and (0xFFL shl shift).inv()) or (h2 shl shift)

                    val controlIndex = control.lastIndex
                    control[controlIndex] = control[0]
                } else {
                    val newSlot = newPos.ushr(3)
                    val newShift = (newPos and 7) shl 3
                    val newControlWord = control[newSlot]
                    val newControlValue = newControlWord.ushr(newShift) and 0xFF

                    // The target was empty: move the entry and free its old slot.
                    if (newControlValue == 128L) {
                        control[newSlot] = (newControlWord and (0xFFL shl newShift).inv()) or (h2 shl newShift)
                        control[slot] = (control[slot] and (0xFFL shl shift).inv()) or (128L shl shift)

                        slots[newPos] = slots[i]
                        slots[i] = null

                        values[newPos] = values[i]
                        values[i] = null
                    } else {
                        // The target holds another unplaced entry; swap them and rerun this index
                        // for the entry swapped in.
                        control[newSlot] = (newControlWord and (0xFFL shl newShift).inv()) or (h2 shl newShift)

                        // Swap slots
                        val temp = slots[newPos]
                        slots[newPos] = slots[i]
                        slots[i] = temp

                        // Swap values
                        val tempValue = values[newPos]
                        values[newPos] = values[i]
                        values[i] = tempValue

                        // Process the same index again
                        i--
                    }

                    val controlIndex = control.lastIndex
                    control[controlIndex] = control[0]
                }
            }
            i++
        }

        // Reset growth based on capacity
        resetGrowthLeft()
    }


}
