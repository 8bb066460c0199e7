/*
 * Merges several flows into one channel-backed flow, with every source collected concurrently into
 * the same channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

internal class ChannelLimitedFlowMerge<T>(
    private val flows: Iterable<Flow2<T>>,
    context: Context2 = EmptyContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Builds a new instance over the same flows, so fused operators change the context, capacity
     * or overflow policy.
     */
    override fun fuse(
        context: Context2,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> = ChannelLimitedFlowMerge(flows, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, block = collectToFun)

    override suspend fun collectTo(scope: SourceSequence<T>) {
        // One adapter shared by all sources sends every value into the same scope.
        val stub = FlowCollectorAdapter(scope)
        // each flow is collected in its own coroutine
        for (flow in flows) scope.launchProducer { flow.collect(stub) }
    }
}
