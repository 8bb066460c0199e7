/*
 * Closed Int range with step 1 built on ProgressionBase; every empty range (first > last) equals
 * every other and hashes to -1, so IntRange(1, 0) equals IntRange(5, 2).
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) : ProgressionBase(start, endInclusive, 1), Interval<Int> {
    override val endInclusive: Int get() = last
    override val start: Int get() = first
    override fun isEmpty(): Boolean = first > last
    override fun equals(other: kotlin.Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)
    override fun toString(): String = "$first..$last"
    companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
