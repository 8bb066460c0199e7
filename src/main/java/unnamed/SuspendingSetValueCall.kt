/*
 * Suspends and calls StorageOperations.setValue with two String arguments; the third argument is
 * passed uncast, so it may be any value, including null.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

object SuspendingSetValueCall : ExposedFunction {
    override suspend fun invoke(args: Array<Any?>): Any? = suspendCoroutine { continuation ->
        val first = args[0] as String
        val second = args[1] as String
        val third = args[2]
        StorageOperations.setValue(first, second, third, ResultCallback(continuation))
    }
}
