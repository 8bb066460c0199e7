/*
 * Runs a subscription action against the upstream collector, wrapped in a SafeCollector bound to
 * the current coroutine context. The wrapper is released whether the action returns or throws, and
 * afterwards any chained SubscriptionCollector runs its own action.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class SubscriptionCollector<T>(
    @JvmField val upstream: FlowCollector<T>,
    @JvmField val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) = upstream.emit(value)

    internal suspend fun collectSubscribed() {
        val collector = SafeCollector(upstream, coroutineContext)
        try {
            collector.action()
        } catch (e: Throwable) {
            collector.releaseIntercepted()
            throw e
        }
        collector.releaseIntercepted()
        // a chained subscription collector runs its own block as well
        (upstream as? SubscriptionCollector<T>)?.collectSubscribed()
    }
}
