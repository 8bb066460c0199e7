/*
 * Shares one cached async run of a use case among callers, with a mutex so that concurrent obtain
 * calls receive the same Deferred. await retries a failed run once by asking obtain to replace
 * exactly that task.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Tasker<T>(
    val taskFactory: UseCase<Unit, T>,
) {
    private var cachedTask: Deferred<Outcome4<T>>? = null
    private val mutex = Mutex()

    suspend fun obtain(
        scope: CoroutineScope,
        dispatcher: CoroutineContext,
        current: Deferred<Outcome4<T>>? = null,
    ): Deferred<Outcome4<T>> {
        mutex.withLock {
            cachedTask?.let {
                // Only the task passed as current is replaced; if another caller already swapped
                // in a newer task, that one is returned instead of starting a third.
                if (it != current) return it
                cachedTask = null
            }

            val task: Deferred<Outcome4<T>> = scope.async(dispatcher) {
                taskFactory.execSafeUnit()
            }

            cachedTask = task
            return task
        }
    }

    suspend fun await(
        scope: CoroutineScope,
        dispatcher: CoroutineContext,
    ): Outcome4<T> {
        val task = obtain(scope, dispatcher)

        val firstAttempt: Outcome4<T> = task.await()

        if (firstAttempt.getException() == null) return firstAttempt

        // Failed: replace the cached task once and wait for the new one.
        val retryTask = obtain(scope, dispatcher, task)
        return retryTask.await()
    }
}
