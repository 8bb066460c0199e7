package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ProducerFlow<T>(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {
    /**
     * Fusion keeps the same upstream flow and changes only the context, capacity and overflow
     * policy.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = ProducerFlow(flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<T>) = flow.collect(collector)
    /**
     * Dropping channel operators returns the upstream flow unchanged.
     */
    override fun dropChannelOperators(): Flow<T> = flow
}
