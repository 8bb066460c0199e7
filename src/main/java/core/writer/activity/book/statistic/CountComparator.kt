/*
 * Sorts CountItems by the given display mode's count, largest first, for updateChart's
 * maximum-first list.
 */
package core.writer.activity.book.statistic

import cc.CountItem
import ib.CountDisplayMode

// Orders items by descending count
class CountComparator(private val countDisplayMode: CountDisplayMode) : Comparator<CountItem> {
    override fun compare(a: CountItem, b: CountItem): Int {
        // Negates both counts, so 12 and 5 compare as -12 and -5 and the larger count comes first.
        return compareValues(-countDisplayMode.countOf(a), -countDisplayMode.countOf(b))
    }
}
