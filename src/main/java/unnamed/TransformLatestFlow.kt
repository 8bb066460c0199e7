/*
 * A channel-based flow operator that runs the transformer for each upstream value and abandons
 * unfinished work for older values. flowCollect opens a coroutine scope and collects the upstream
 * flow with a LatestCollector bound to that scope, a fresh job holder and the downstream
 * collector. Transforms are launched in that scope.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class TransformLatestFlow<T, R>(
    internal val transformer: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow2<T>,
    context: Context2 = EmptyContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * When fused with other channel operators, builds a copy that keeps the transformer and
     * upstream flow but takes the new context, capacity and overflow policy.
     */
    override fun create(
        context: Context2,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) = TransformLatestFlow(transformer, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        CoroutineScopes.withCoroutineScope {
            // A new holder for each collection, so separate collectors never cancel each other's
            // transforms.
            val latestJob = MutableHolder<Job?>()

            flow.collect(
                LatestCollector(
                    latestJob = latestJob,
                    scope = this,
                    flow = this@TransformLatestFlow,
                    downstream = collector
                )
            )
        }
    }
}
