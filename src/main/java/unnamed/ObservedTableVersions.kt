/*
 * Holds one int version per index in a StateFlow, and bumpVersions publishes a fresh array with
 * the given indices incremented, e.g. [0,2,5] with {1} becomes [0,3,5].
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ObservedTableVersions(i: Int) {

    private val versions = MutableStateFlow(IntArray(i))

    suspend fun collect(collector: FlowCollector<IntArray>): Nothing {
        versions.collect(collector)
    }

    fun bumpVersions(set: Set<Int>) {
        if (set.isNotEmpty()) {
            versions.update { versions ->
                val newVersions = IntArray(versions.size)
                versions.forEachIndexed { version, last ->
                    newVersions[version] = if (version in set) last + 1 else last
                }
                newVersions
            }
        }
    }
}
