/*
 * Holds one int version counter per index in an observable holder. incrementVersions bumps the
 * counters whose indices are in keys.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ObservedVersions(size: Int) {
    val versions: ValueHolder8<IntArray> =
        valueHolderOf(IntArray(size))

    suspend fun collectVersions(collector: FlowCollector<IntArray>) {
        versions.collect(collector)

        FlowUtil.complete()
    }

    fun incrementVersions(keys: Set<Int>) {
        if (keys.isEmpty()) return

        val holder = versions
        while (true) {
            // Each pass reads the latest value and builds a new array, leaving the old one
            // unchanged. It repeats until valuesEqual returns true. Keys outside 0 until size are
            // ignored.
            val current = holder.value
            val updated = IntArray(current.size)
            current.forEachIndexed { i, e -> updated[i] = if (keys.contains(i)) e + 1 else e }
            if (holder.valuesEqual(current, updated)) {
                return
            }
        }
    }
}
