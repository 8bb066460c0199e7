package unnamed

/**
 * Result that holds either a value, a failure or a closed state with its cause.
 */
@kotlin.jvm.JvmInline
value class ChannelResult<out T>
/**
 * Published so public inline code can wrap holders directly.
 */
@PublishedApi
internal constructor(
    @PublishedApi
    internal val holder: Any?
) {
    companion object {
        /**
         * One shared instance backs every plain failure result.
         */
        private val failed = Failed()

        fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        fun <E> failure(): ChannelResult<E> = ChannelResult(failed)

        fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(Closed(cause))
    }

    /**
     * `true` unless the result is a failure; a closed result counts as a failure.
     */
    fun isSuccess(): Boolean = holder !is Failed

    /**
     * `true` if the result is closed.
     */
    fun isClosed(): Boolean = holder is Closed

    /**
     * The held value, or `null` if the result is a failure.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (holder !is Failed) holder as T else null

    /**
     * The close cause, or `null` if the result is not closed or was closed without a cause.
     */
    fun exceptionOrNull(): Throwable? = (holder as? Closed)?.cause

    override fun toString(): String = if (holder is Closed) holder.toString() else "Value($holder)"

    /**
     * Open so that Closed is also a Failed; isSuccess and getOrNull therefore treat a closed
     * result as a failure.
     */
    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * Closed state, carrying the optional close cause.
     */
    internal class Closed(
        @JvmField
        val cause: Throwable?
    ) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0, consistent with equals.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }
}
