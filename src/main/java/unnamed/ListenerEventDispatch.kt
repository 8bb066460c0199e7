/*
 * Extension helpers that hand a suspending callback, with one event, a list or a pair, to a
 * coroutine launched in the provider's scope with its defaultSingle context. The caller returns at
 * once without waiting. DispatchListener and try_ receivers each get their own variants.
 */
package unnamed

import androidx.work.try_
import kotlinx.coroutines.launch

fun <T> DispatchListener.dispatchEvent(dispatcher: SchedulerProvider, event: T, listenerEvent: suspend DispatchListener.(T) -> Unit) {
    dispatcher.dispatcher.launch(dispatcher.defaultSingle) {
        listenerEvent(event)
    }
}

fun <T> DispatchListener.dispatchEvents(dispatcher: SchedulerProvider, events: List<T>, listenerEvent: suspend DispatchListener.(T) -> Unit) {
    dispatcher.dispatcher.launch(dispatcher.defaultSingle) {
        // All events run in order inside one coroutine, so each callback finishes before the next
        // starts, and a thrown exception skips the remaining events.
        events.forEach { event -> listenerEvent(event) }
    }
}

fun <T, K> DispatchListener.dispatchEventPair(dispatcher: SchedulerProvider, first: T, second: K, listenerEvent: suspend DispatchListener.(T, K) -> Unit) {
    dispatcher.dispatcher.launch(dispatcher.defaultSingle) {
        listenerEvent(first, second)
    }
}

fun <T> try_.dispatchWorkEvent(dispatcher: SchedulerProvider, event: T, listenerEvent: suspend try_.(T) -> Unit) {
    dispatcher.dispatcher.launch(dispatcher.defaultSingle) {
        listenerEvent(event)
    }
}

fun <T, K> try_.dispatchEventPairWork(dispatcher: SchedulerProvider, first: T, second: K, listenerEvent: suspend try_.(T, K) -> Unit) {
    dispatcher.dispatcher.launch(dispatcher.defaultSingle) {
        listenerEvent(first, second)
    }
}
