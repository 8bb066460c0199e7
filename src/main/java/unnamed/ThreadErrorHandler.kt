package unnamed

sealed class ThreadErrorHandler {

    /**
     * Returns whether the error was handled; sealed, so all subclasses share this module and
     * package.
     */
    abstract fun handleError(thread: Thread, ex: Throwable, outer: String): Boolean
}
