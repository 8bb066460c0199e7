/*
 * Passes upstream values through, dropping each one whose key the comparer finds equal to the key
 * of the last value emitted; the first value always passes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    private val upstream : Flow<T>,
    private val keySelector : (T) -> Any?,
    private val keyComparer : (Any?, Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {

        var lastKey : Any? = SentinelValues.NULL

        upstream.collect { value ->
            val key = keySelector.invoke(value)

            // The identity check against the sentinel keeps the comparer from ever seeing the
            // initial placeholder.
            val hasKey = lastKey !== SentinelValues.NULL && keyComparer.invoke(lastKey, key)

            if (!hasKey) {
                lastKey = key
                collector.emit(value)
            }
        }
    }
}
