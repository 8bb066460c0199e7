/*
 * Suspends and calls StorageOperations.getValue with the two String arguments; the result comes
 * from whatever resumes the continuation held by ResultCallback.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

object SuspendingGetValueCall : ExposedFunction {
    override suspend fun invoke(args: Array<Any?>): Any? = suspendCoroutine { continuation ->
        val first = args[0] as String
        val second = args[1] as String
        StorageOperations.getValue(first, second, ResultCallback(continuation))
    }
}
