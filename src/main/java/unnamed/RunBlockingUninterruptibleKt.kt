package unnamed

import kotlinx.coroutines.CoroutineScope

fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clear any prior interruption
    Thread.interrupted()
    return executeBlocking {
        val context = this.coroutineContext
        // Dispatcher of the current blocking context
        val interceptor = context[ContextDispatcher]!!
        val delivery = ResultDelivery()

        // UNDISPATCHED runs block on this thread until its first suspension.
        launchInScope(DefaultDispatcherProvider, interceptor, LaunchMode.UNDISPATCHED) {
            val result = runCatching { block() }
            delivery.deliver(result)
        }

        // Wait until the launched coroutine has delivered its result
        while (!delivery.isDelivered) {
            try {
                // A successful wait returns from the outer block, while an interruption falls back
                // into the loop to wait again.
                return@executeBlocking executeBlocking(interceptor) {
                    delivery.awaitValue()
                }
            } catch (e: InterruptedException) {
                // Ignore the interruption and wait again
            }
        }

        // Return or throw the final result
        delivery.value
    }
}
