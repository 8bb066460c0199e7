/*
 * Wraps a Long, ordered by compareLongIds and printed through formatLongId with argument 10.
 */
package unnamed

@JvmInline
internal value class LongId(val value: Long) : Comparable<LongId> {
    override fun compareTo(other: LongId): Int {
        return compareLongIds(value, other.value)
    }

    override fun toString(): String {
        return formatLongId(value, 10)
    }

    companion object
}
