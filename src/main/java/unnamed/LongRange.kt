/*
 * A closed Long range with step 1 built on LongProgression. All empty ranges compare equal and
 * hash to -1, so LongRange(5, 2) equals EMPTY, which is LongRange(1, 0).
 */
package unnamed

class LongRange(start: Long, endInclusive: Long) :
        LongProgression(start, endInclusive, 1L), ClosedRange<Long> {
    override val start: Long get() = first
    override val endInclusive: Long get() = last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
            other is LongRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"
    companion object {
        /** An empty range of values of type Long. */
        val EMPTY = LongRange(1, 0);
    }
}
