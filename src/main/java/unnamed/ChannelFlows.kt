package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Consumes the channel, so it is cancelled once emission ends or fails.
 */
suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) {
    emitAllImpl(channel, consume = true)
}

// Emits every element of the channel; when consume is set, the channel is cancelled afterwards
// with the failure cause, if any.
private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (e: Throwable) {
        // Kept so the channel is cancelled with the failure cause; rethrown so the caller still
        // sees it.
        cause = e
        throw e
    } finally {
        if (consume) {
            channel.cancelConsumed(cause)
        }
    }
}
