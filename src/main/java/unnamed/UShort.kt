/*
 * Wraps a Short and treats its 16 bits as an unsigned value for comparison and printing.
 */
package unnamed

@JvmInline
value class UShort(private val data: Short) : Comparable<UShort> {

    // Compares both values as unsigned 16-bit numbers.
    override fun compareTo(other: UShort): Int {
        // Masking with 0xffff maps negative shorts to the upper range. For example, a raw value of
        // -1 becomes 65535, so it compares greater than 1 and prints as 65535.
        return data.toInt().and(0xffff).compareTo(other.data.toInt().and(0xffff))
    }

    override fun toString(): String {
        return (data.toInt() and 0xffff).toString()
    }

    companion object {

    }
}
