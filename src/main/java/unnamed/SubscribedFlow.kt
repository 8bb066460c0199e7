/*
 * Wraps a shared flow, passing each collector together with the action to a SubscriptionCollector
 * before collecting the source.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SubscribedFlow<T>(
    private val source: SharedFlow<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) :
    SharedFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        source.collect(SubscriptionCollector(collector, action))
    }
}
