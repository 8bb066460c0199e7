/*
 * Wraps flow collectors so their emissions run in a given coroutine context, and runs a suspend
 * block in a context without dispatching. toChannelFlowInternal returns FlowCollectorAdapter and
 * NoOpCollector instances unchanged and wraps every other collector in UndispatchedCollector.
 * withContextUndispatched saves thread state for the context before starting the block and
 * restores it afterwards.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.StackFrameContinuation

fun <T> FlowCollector<T>.toChannelFlowInternal(context: CoroutineContext): FlowCollector<T> {
    return when {
        this is FlowCollectorAdapter -> this
        this is NoOpCollector -> this
        else -> UndispatchedCollector(this, context)
    }
}

fun <T> FlowCollector<T>.toChannelFlow(context: CoroutineContext): FlowCollector<T> =
    toChannelFlowInternal(context)

suspend fun <T, V> withContextUndispatched(
    context: CoroutineContext,
    value: V,
    oldValue: Any? = threadContextElements(context),
    block: suspend (V) -> T
): T {
    // oldValue defaults to threadContextElements(context). The finally block runs on every exit,
    // including when the block suspends and this call returns early.
    val newState = saveThreadState(context, oldValue)
    try {
        // Starts the block without dispatching, on a continuation that carries the given context
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
        }
    } finally {
        updateState(context, newState)
    }
}
