package unnamed

public sealed class SwissTableMap<K, V> {
    @JvmField
    internal var size = 0

    @JvmField
    internal var mask = 0

    @JvmField
    internal var control = SEEDS

    @JvmField
    internal var slots: Array<Any?> = ArrayUtil.EMPTY_OBJECTS

    /**
     * This starts as the same empty array as slots.
     */
    @JvmField
    internal var values: Array<Any?> = slots

    public val count: Int
        get() = size

    public val capacity: Int
        get() = mask

    public fun isEmpty() = size == 0

    public fun containsKey(key: K): Boolean {
        // This spreads high hash bits into the low ones. The low 7 bits become the tag matched
        // against control bytes, and the rest pick the start slot.
        val hash = key.hashCode().let { it xor (it ushr 16) }.let { it * -0x3361d2af }.let { it xor (it ushr 16) }
        val hi7 = hash and 0x7F
        var position = (hash ushr 7) and mask
        var stride = 0
        // Probe one group of 8 control bytes at a time
        while (true) {
            // i is the control word holding the byte for position, and j is that byte's bit
            // offset: position 13 gives word 1, offset 40.
            val i = position shr 3
            val j = (position and 7) shl 3
            // This joins the 8 control bytes starting at position across two words. When j is 0
            // the mask drops the second word, since shl 64 shifts by 0 on the JVM.
            val c = (control[i] ushr j) or ((control[i + 1] shl (64 - j)) and ((-j).toLong() shr 63))
            // Control bytes of the group that carry the low 7 hash bits
            val x = (hi7 * 0x0101010101010101L) xor c
            // This sets the top bit of every zero byte of x, that is, every control byte equal to
            // the tag. Borrows can flag extra bytes, so each hit is confirmed by comparing keys.
            var m = (x - 0x0101010101010101L) and x.inv() and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                val b = m.countTrailingZeroBits() shr 3
                // This clears the lowest hit so the next pass takes the following byte.
                m = m and (m - 1)
                val index = (position + b) and mask
                if (slots[index] != key) continue
                return true
            }
            // An empty slot in the group ends the probe
            if ((c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return false
            // Steps grow by 8 each time, so probed groups start 8, 24, then 48 slots past the
            // first.
            stride += 8
            position = (position + stride) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) // Compare identity
            return true
        if (other !is SwissTableMap<*, *>) // Must be a map
            return false
        // After the is check this cast cannot fail, since the type arguments are erased.
        @Suppress("UNCHECKED_CAST") val that = other as SwissTableMap<K, V>
        // Size mismatch?
        if (that.count != count) return false
        // Compare all mapped key to value pairs
        val slots = this.slots
        val values = this.values
        val control = control
        var g = 0
        // Groups 0 through control.size - 2 are scanned, so the last control word is never read
        // here.
        val e = control.size - 2
        while (g <= e) {
            var slice = control[g]
            // Skip groups in which every slot is empty or deleted
            if (((slice.inv() shl 7) and slice and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // map group to actual slot index
                var j = (g shl 3)
                // The last group holds only 7 slots
                val n = 8 - ((g - e).inv() ushr 31)
                // n is 7 only when g equals e: (g - e).inv() ushr 31 is 1 for a zero difference
                // and 0 for any negative one.
                var i = 0
                while (i < n) {
                    // full slot?
                    if ((slice and 0xFFL) < 128L) {
                        val key = slots[j]
                        val ourValue = values[j]
                        if (ourValue == null) {
                            // A null value must match a present key that also maps to null, not an
                            // absent key, so containsKey is checked too.
                            if (that[key as K] != null || !that.containsKey(key as K)) {
                                return false
                            }
                        } else if (ourValue != that[key as K])
                            return false
                    }
                    slice = slice shr 8 // next control byte
                    ++i
                    ++j // next slot
                }
                if (n != 8) break
            }
            ++g
        }
        return true
    }

    /**
     * A null result means either that the key is absent or that it maps to null.
     */
    public operator fun get(key: K): V? {
        // Reduce adversarial input
        val hash = key.hashCode().let { it xor (it ushr 16) }.let { it * -0x3361d2af }.let { it xor (it ushr 16) }
        val hi7 = hash and 0x7F
        var position = (hash ushr 7) and mask
        var stride = 0
        // Probe one group of 8 control bytes at a time
        while (true) {
            val i = position shr 3
            val j = (position and 7) shl 3
            val c = (control[i] ushr j) or ((control[i + 1] shl (64 - j)) and ((-j).toLong() shr 63))
            // Control bytes of the group that carry the low 7 hash bits
            val x = (hi7 * 0x0101010101010101L) xor c
            var m = (x - 0x0101010101010101L) and x.inv() and -0x7f7f7f7f7f7f7f80L
            while (m != 0L) {
                val b = m.countTrailingZeroBits() shr 3
                m = m and (m - 1)
                val index = (position + b) and mask
                if (slots[index] != key) continue
                return values[index] as V?
            }
            // An empty slot in the group ends the probe
            if ((c and (c.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return null
            stride += 8
            position = (position + stride) and mask
        }
    }

    override fun hashCode(): Int {
        var result = 0
        // Combine all mapped key to value pairs
        val slots = this.slots
        val values = this.values
        val control = control
        var g = 0
        val e = control.size - 2
        while (g <= e) {
            var slice = control[g]
            // Skip groups in which every slot is empty or deleted
            if (((slice.inv() shl 7) and slice and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // map group to actual slot index
                var j = (g shl 3)
                // The last group holds only 7 slots
                val n = 8 - ((g - e).inv() ushr 31)
                var i = 0
                while (i < n) {
                    // full slot?
                    if ((slice and 0xFFL) < 128L) {
                        val value = slots[j]
                        val ourValue = values[j]
                        // The result is the sum over entries of key hash xor value hash, with null
                        // as 0, as java.util.Map defines it, so slot order does not matter.
                        // slots[j] holds the key.
                        result += (value?.hashCode() ?: 0) xor (ourValue?.hashCode() ?: 0)
                    }
                    slice = slice shr 8 // next control byte
                    ++i
                    ++j // next slot
                }
                if (n != 8) break
            }
            ++g
        }
        return result
    }

    override fun toString(): String {
        if (isEmpty()) return "{}"
        val sb = StringBuilder("{")

        val type = "(this)"
        var entries = 0
        // Append all mapped key to value pairs
        val slots = this.slots
        val values = this.values
        val control = control
        var g = 0
        val e = control.size - 2
        while (g <= e) {
            var slice = control[g]
            // Skip groups in which every slot is empty or deleted
            if (((slice.inv() shl 7) and slice and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // map group to actual slot index
                var j = (g shl 3)
                // The last group holds only 7 slots
                val n = 8 - ((g - e).inv() ushr 31)
                var i = 0
                while (i < n) {
                    // full slot?
                    if ((slice and 0xFFL) < 128L) {
                        // A map that contains itself prints as (this) instead of recursing
                        // forever.
                        val key = slots[j].let { if (it === this) type else it }
                        val value = values[j].let { if (it === this) type else it }
                        sb.append(key)
                        sb.append("=")
                        sb.append(value)
                        ++entries
                        // No separator follows the last entry, so a map of size 2 yields {a=1,
                        // b=2}.
                        if (entries < size) sb.append(", ")
                    }
                    slice = slice shr 8 // next control byte
                    ++i
                    ++j // next slot
                }
                if (n != 8) break
            }
            ++g
        }
        sb.append('}')
        return sb.toString()
    }
}
