package unnamed

abstract class ThreadErrorHandler {

    /**
     * Returns whether the error was handled.
     */
    abstract fun handleError(thread: Thread, ex: Throwable, outer: String): Boolean
}
