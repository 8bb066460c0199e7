/*
 * Suspends and calls StorageOperations.resetStorage with args[0] as a String; the result is
 * whatever resumes the continuation held by ResultCallback.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

object SuspendingStringCall : ExposedFunction {
    override suspend fun invoke(args: Array<Any?>): Any? = suspendCoroutine { continuation ->
        val first = args[0] as String
        StorageOperations.resetStorage(first, ResultCallback(continuation))
    }
}
