package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits each value to [collector] within [context], without dispatching.
 */
class UndispatchedCollector<T>(
    collector: FlowCollector<T>,
    @JvmField val context: CoroutineContext
) : FlowCollector<T> {
    // Thread context elements of [context], computed once
    @JvmField
    val state: Any? = threadContextElements(context)
    @JvmField
    val emitRef: suspend (T) -> Unit = { collector.emit(it) } // allocated once, not on each emitted value

    /**
     * Every value reuses [state] and [emitRef], so switching into [context] does not recompute
     * thread context elements.
     */
    override suspend fun emit(value: T): Unit =
        withContextUndispatched(context, value, state, emitRef)
}
