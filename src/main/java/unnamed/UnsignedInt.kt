/*
 * Wraps an Int read as an unsigned 32-bit value, so comparison and toString treat -1 as
 * 4294967295.
 */
package unnamed

@JvmInline
value class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
    companion object {}

    override fun compareTo(other: UnsignedInt): Int =
        Integer.compareUnsigned(value, other.value)

    override fun toString(): String = value.toLong().and(0xFFFFFFFFL).toString()
}
