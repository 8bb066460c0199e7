/*
 * Coroutine exception handler element whose handle does nothing, so every exception passed to it
 * is dropped.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ForegroundExceptionHandler(key: ThrowingHandler.Key2) : AbstractContextElement(key), ThrowingHandler {
    override fun handle(context: CoroutineContext, throwable: Throwable) {
        // Exceptions are ignored.
    }
}
