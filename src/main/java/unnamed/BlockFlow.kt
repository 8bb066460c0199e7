/*
 * A ChannelFlow whose producer runs a supplied suspend block inside the ProducerScope. Whatever
 * the block sends on that scope reaches the collector. When operators such as buffer or flowOn
 * fuse a new context, capacity or overflow policy, create copies the same block into a new
 * BlockFlow. By default the buffer is Channel.BUFFERED and a full buffer suspends the sender.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
open class BlockFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(
    context = context,
    capacity = capacity,
    onBufferOverflow = onBufferOverflow,
) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BlockFlow(block, context, capacity, onBufferOverflow)

    /**
     * The block runs once for each collection, so every collector starts a fresh run of the
     * producer.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    override fun toString() = "block[$block] -> ${super.toString()}"
}
