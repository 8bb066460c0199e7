package unnamed

abstract class ThreadErrorHandler() {

    /** The Java crash filters call this one with no marker. */
    constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()

    /**
     * Returns whether the error was handled.
     */
    abstract fun handleError(thread: Thread, ex: Throwable, outer: String): Boolean
}
