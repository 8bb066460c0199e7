/*
 * Fetches a string result from a task that the client builds from the held context. It turns the
 * task's success and failure listeners into one synchronous value by suspending a coroutine inside
 * executeBlocking.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AndroidFIdDataSource(private val contextSource: ContextHolder5) : FIdDataSource {

    var client = FIdClient()

    override fun invoke(): String? {
        return try {
            val c = contextSource.context ?: return null
            val task = client.request(c)?.task() ?: return null
            executeBlocking {
                suspendCoroutine { cont ->
                    task.addOnSuccessListener {
                        cont.resume(it)
                    }
                    task.addOnFailureListener {
                        cont.resumeWithException(it)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including the exception passed on by the failure listener, becomes
            // null, just like a missing context or task.
            null
        }
    }
}
