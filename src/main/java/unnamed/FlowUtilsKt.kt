/*
 * Extension helpers for collecting flows: one launches full collection in a scope and returns its
 * Job, one collects in place, and one runs a suspending block per value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

infix fun <T> Flow<T>.launch(scope: CoroutineScope): Job {
    return scope.launch {
        collectAll()
    }
}

suspend fun Flow<*>.collectAll() {
    collect(NoOpCollector)
}

suspend fun <T> Flow<T>.collect(block: suspend (T) -> Unit) {
    // Because of mapLatest, a newer value cancels the block still running for an older one;
    // buffer(0) makes the hand-off between stages a rendezvous.
    mapLatest(block)
        .buffer(0)
        .collect()
}

suspend fun <T> FlowCollector<T>.collectAll(flow: Flow<T>) {
    checkCollector()
    flow.collect(this)
}
