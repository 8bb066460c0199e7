/*
 * Suspends and calls StorageOperations.checkCacheWritable with args[0] as a String; the result is
 * whatever resumes the continuation held by ResultCallback.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

object SuspendingStringSingleCall : ExposedFunction {
    override suspend fun invoke(args: Array<Any?>): Any? = suspendCoroutine { continuation ->
        val first = args[0] as String
        StorageOperations.checkCacheWritable(first, ResultCallback(continuation))
    }
}
