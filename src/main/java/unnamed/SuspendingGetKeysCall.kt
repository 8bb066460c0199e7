/*
 * Suspends and calls StorageOperations.getKeys with two String arguments and a Boolean; a wrong
 * type or a missing argument throws before the call.
 */
package unnamed

import kotlin.coroutines.suspendCoroutine

object SuspendingGetKeysCall : ExposedFunction {
    override suspend fun invoke(args: Array<Any?>): Any? = suspendCoroutine { continuation ->
        val first = args[0] as String
        val second = args[1] as String
        val third = args[2] as Boolean
        StorageOperations.getKeys(first, second, third, ResultCallback(continuation))
    }
}
