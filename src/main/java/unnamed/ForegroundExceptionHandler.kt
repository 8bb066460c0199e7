package unnamed

/**
 * Swallows every throwable passed to it, so failures in a scope carrying it are dropped without
 * any report.
 */
class ForegroundExceptionHandler(key: ThrowingHandler.Key) : AbstractContextElement(key), ThrowingHandler {
    override fun handle(context: ExecutionContext, throwable: Throwable) {
        // Exceptions are ignored.
    }
}
