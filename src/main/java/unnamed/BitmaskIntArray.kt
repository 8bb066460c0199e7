/*
 * Keeps up to ten int values with a bitmask recording which slots were written, so an unset slot
 * can be told apart from one holding zero. The typed accessors return a fixed fallback for unset
 * slots, and mergeFrom copies only the slots set in the other array, overwriting those slots here.
 */
package unnamed

/**
 * Ten-slot int array with a bitmask marking which slots are set.
 */
class BitmaskIntArray {

    private val values = IntArray(10)
    private var mask: Int = 0

    fun put(index: Int, value: Int): BitmaskIntArray {
        // An index outside 0..9 is ignored without error, and the same instance is returned for
        // chaining.
        if (index in values.indices) {
            mask = mask or (1 shl index)
            values[index] = value
        }
        return this
    }

    operator fun get(index: Int): Int {
        return values[index]
    }

    fun has(index: Int): Boolean {
        return mask and (1 shl index) != 0
    }

    fun count(): Int {
        return Integer.bitCount(mask)
    }

    fun fifthOrMax(): Int {
        return if (has(4)) values[4] else Int.MAX_VALUE
    }

    fun secondOrMinusOne(): Int {
        return if (has(1)) values[1] else -1
    }

    fun sixthOrDefault(defaultValue: Int): Int {
        return if (has(5)) values[5] else defaultValue
    }

    fun eighthOrMax(): Int {
        return if (has(7)) values[7] else 0xFFFF
    }

    fun mergeFrom(other: BitmaskIntArray) {
        for (i in values.indices) {
            if (other.has(i)) {
                put(i, other[i])
            }
        }
    }
}
