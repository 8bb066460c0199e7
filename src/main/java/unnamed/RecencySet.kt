/*
 * Keeps a list ordered by insertion stamp. Each add records a stamp for the item, either the one
 * given or the next value of a counter. The whole list is then re-sorted with a comparator that
 * looks up those stamps.
 */
package unnamed

import androidx.collection.ArrayMap

open class RecencySet<T>(
    isUiThreadSafe: Boolean = false
) : SafeList<T>(isUiThreadSafe) {

    private val timestamps = ArrayMap<T, Long>()
    /**
     * Fallback stamps start at 100000 and rise by one for each add without an explicit timestamp,
     * so explicit timestamps can sort before, between or after them.
     */
    private var counter = 100000L
    val comparator: Comparator<T> by lazy(LazyThreadSafetyMode.NONE) { createComparator() }

    fun addWithTimestamp(item: T, timestamp: Long?): Boolean {
        val t = timestamp ?: run {
            val old = counter
            counter += 1
            old
        }
        // Recorded before the sort so the comparator can find a stamp for the new item.
        timestamps[item] = t
        val result = getItems().add(item)
        if (getItems().size > 1) {
            getItems().sortWith(comparator)
        }
        return result
    }

    override fun addItem(item: T): Boolean {
        return addWithTimestamp(item, null)
    }

    // Orders items by the timestamp recorded when they were added.
    private fun createComparator(): kotlin.Comparator<T> {
        return Comparator<T> { first, second ->
            val firstTimestamp = timestamps.get(first)
            if (firstTimestamp == null) {
                Errors3.fail("Required value was null.")
                return@Comparator 0
            }
            val secondTimestamp = timestamps.get(second)
            if (secondTimestamp == null) {
                Errors3.fail("Required value was null.")
                return@Comparator 0
            }
            firstTimestamp.compareTo(secondTimestamp)
        }
    }

    companion object
}
