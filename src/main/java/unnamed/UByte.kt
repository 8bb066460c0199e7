/*
 * Wraps a signed Byte but compares and prints it as 0..255, so byte -1 sorts above 1 and prints as
 * 255.
 */
package unnamed

@JvmInline
value class UByte(val value: Byte): Comparable<UByte> {
    override fun compareTo(other: UByte): Int {
        return (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)
    }

    override fun toString(): String = (value.toInt() and 0xFF).toString()

    companion object {

    }
}
