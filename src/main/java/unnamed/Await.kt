/*
 * Suspends until all given awaitables or jobs finish; empty inputs return at once without an
 * AwaitAllState, and joinAll joins jobs one by one in iteration order.
 */
package unnamed

suspend fun <TResult> Collection<AwaitableValue<TResult>>.awaitAll(): List<TResult> {
    if (isEmpty()) return emptyList()

    return AwaitAllState(this.toTypedArray()).await()
}

suspend fun <TResult> Array<out AwaitableValue<TResult>>.awaitAll(): List<TResult> {
    if (isEmpty()) return emptyList()

    return AwaitAllState(this).await()
}

suspend fun Collection<Job>.joinAll() {
    for (job in this) {
        job.join()
    }
}
