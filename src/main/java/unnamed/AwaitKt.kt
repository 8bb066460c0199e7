/*
 * Suspending helpers wait on groups of deferreds or jobs; collections become arrays to share one
 * await path.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    return this.toTypedArray().awaitAll()
}

suspend fun <T> Array<out Deferred<T>>.awaitAll(): List<T> {
    // Empty input returns an empty list without building AwaitAll.
    if ((this).isEmpty()) {
        return emptyList()
    }
    return AwaitAll(this).await()
}

/**
 * Joins jobs one at a time, in iteration order.
 */
suspend fun Collection<Job>.joinAll() = this.forEach { it.join() }
