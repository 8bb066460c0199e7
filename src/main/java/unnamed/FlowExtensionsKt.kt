package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Re-emits this flow. After [timeoutMillis], if [runAction] is set, calls [action] with a
 * callback that cancels the upstream collection and closes the resulting flow.
 */
fun <T> Flow<T>.timeoutAfter(
    timeoutMillis: Long,
    runAction: Boolean = true,
    action: suspend Function0.() -> Unit
) = channelFlow {
    val upstream = launch {
        this@timeoutAfter.collect { send(it) }
        close()
    }
    // This wait runs even after upstream finishes, so action can still fire after all items are
    // sent.
    DelayUtils.awaitDelay(timeoutMillis)
    if (runAction) {
        action(Function0 {
            upstream.cancel()
            close()
        })
    }
}
