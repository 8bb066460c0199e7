package unnamed

/**
 * Hash map from [Long] keys to [Int] values, stored with open addressing
 * in groups of eight control bytes.
 *
 * DOES NOT MAINTAIN ORDER (the ordering is effectively defined by the
 * hashcode of the keys).
 *
 * Not thread safe - proceed with caution
 */
@Suppress("NOTHING_TO_INLINE")
sealed class LongIntMap {

    internal var bucketMask: Int = 0
    internal var size = 0

    internal var controlBytes: LongArray = SEEDS
    internal var keys: LongArray = emptyLongs
    internal var values: IntArray = emptyInts

    /**
     * Returns `true` if this map is empty.
     */
    public fun isEmpty(): Boolean = size == 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LongIntMap) {
            return false
        }
        if (other.size != size) {
            return false
        }

        val k = keys
        val v = values
        val m = controlBytes
        // The last control word is not scanned as a group; findIndex reads it as the tail of the
        // group before it.
        val lastIndex = m.size - 2
        for (groupIndex in 0..lastIndex) {
            var slot = m[groupIndex]
            // Skip groups in which no slot is in use
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                // The last group is scanned for seven slots only
                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    // A used slot has the high bit of its control byte cleared
                    if ((slot and 0xffL) < 0x80L) {
                        val index = (groupIndex shl 3) + j
                        val key = k[index]
                        val value = v[index]
                        // Sizes already match, so finding every key of this map with an equal
                        // value in the other proves equality.
                        val otherIndex = other.findIndex(key)
                        if (otherIndex < 0) {
                            return false
                        }
                        if (value != other.values[otherIndex]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                // Only the seven-slot last group has a different count, so the scan is complete.
                if (slotCount != 8) {
                    return true
                }
            }
        }

        return true
    }

    internal fun findIndex(key: Long): Int {
        val hash = key.hashCode()
        // Mixes high hash bits into low ones; the low seven bits become the tag h2 and the rest
        // choose the first probe slot.
        val hash32 = (hash xor (hash ushr 16)) * -862048943
        val hashMix = hash32 xor (hash32 ushr 16)
        var h2 = hashMix and 0x7f
        var probeIndex = (hashMix ushr 7) and bucketMask
        var probeStride = 0
        do {
            val g = probeIndex shr 3
            val b1 = controlBytes[g]
            var b2 = controlBytes[g + 1]
            val s = probeIndex and 7
            // Reads eight control bytes starting at an unaligned probeIndex, taking the tail from
            // the next word. The mask zeroes that tail when s is 0, because a shift by 64 wraps to
            // a shift by 0.
            val group = b1 ushr (s shl 3) or (b2 shl (64 - (s shl 3)) and (-(s shl 3).toLong() shr 63))

            var repeatedValue = 0x0101010101010101L * h2
            var maskedEquals = group xor repeatedValue
            // Sets the high bit of each byte equal to h2. A byte can be flagged without matching,
            // so every candidate is confirmed by comparing keys.
            maskedEquals = (maskedEquals - 0x0101010101010101L) and maskedEquals.inv() and -0x7f7f7f7f7f7f7f80

            while (maskedEquals != 0L) {
                val bitPosition = maskedEquals.countTrailingZeroBits()
                // Eight bits per byte, so bit 23 means slot probeIndex + 2, wrapped by bucketMask.
                val validEquals = ((bitPosition shr 3) + probeIndex) and bucketMask
                if (keys[validEquals] == key) {
                    return validEquals
                }
                // Clears the lowest flagged byte to move on to the next candidate.
                maskedEquals = maskedEquals and (maskedEquals - 1)
            }

            // A byte with its high bit set and bit 1 clear ends the probe, and the key is absent.
            // Other high-bit bytes are stepped over.
            repeatedValue = (group shl 6).inv() and group and -0x7f7f7f7f7f7f7f80
            if (repeatedValue != 0L) {
                return -1
            }

            // Offsets from the start grow as 8, 24, 48 and so on. The loop has no other exit, so
            // the table must always keep a byte that ends the probe.
            probeStride += 8
            probeIndex = (probeIndex + probeStride) and bucketMask
        } while (true)
    }

    override fun hashCode(): Int {
        var result = 0
        val k = keys
        val v = values
        val m = controlBytes
        val lastIndex = m.size - 2
        for (groupIndex in 0..lastIndex) {
            var slot = m[groupIndex]
            // Skip groups in which no slot is in use
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                // The last group is scanned for seven slots only
                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                    // A used slot has the high bit of its control byte cleared
                    if ((slot and 0xffL) < 0x80L) {
                        val index = (groupIndex shl 3) + j
                        val key = k[index]
                        val value = v[index]
                        // A sum does not depend on slot order, so maps that are equal get equal
                        // hashes.
                        result += key.hashCode() xor value
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) {
                    return result
                }
            }
        }
        return result
    }

    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }

        return buildString {
            append('{')
            var i = 0

            val k = keys
            val v = values
            val m = controlBytes
            val lastIndex = m.size - 2
            groups@ for (groupIndex in 0..lastIndex) {
                var slot = m[groupIndex]
                // Skip groups in which no slot is in use
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80 != -0x7f7f7f7f7f7f7f80) {
                    // The last group is scanned for seven slots only
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // A used slot has the high bit of its control byte cleared
                        if ((slot and 0xffL) < 0x80L) {
                            val index = (groupIndex shl 3) + j
                            val key = k[index]
                            val value = v[index]
                            append(key)
                            append('=')
                            append(value)
                            // No separator follows the size-th entry, so there is no trailing
                            // comma.
                            if (++i < size) {
                                append(',')
                                append(' ')
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        break@groups
                    }
                }
            }
            append('}')
        }
    }

    internal inline fun getOrDefault(k: Long, defaultValue: Int): Int {
        val i = findIndex(k)
        return if (i >= 0) this.values[i] else defaultValue
    }
}
