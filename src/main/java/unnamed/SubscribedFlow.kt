package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SubscribedFlow<T>(
    private val source: uv9<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) :
    uv9<T> {
    /**
     * Returns Nothing, so this call never completes normally.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.collect(sga(collector, action))
    }
}
