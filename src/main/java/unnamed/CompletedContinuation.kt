/*
 * Holds the result a continuation resumed with, plus optional cancellation callbacks and cause.
 * invokeHandlers calls the cancel handler first, then onCancellation with the stored result,
 * skipping whichever is null.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuationImpl

public data class CompletedContinuation<R>(
    @JvmField val result: R,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: TriFunction<Throwable, R, Context2, Unit>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /** Whether a cancellation cause is set. */
    public val isCancelled: Boolean get() = cancelCause != null

    public fun invokeHandlers(continuation: CancellableContinuationImpl<*>, cause: Throwable) {
        if (cancelHandler != null)
            continuation.callCancelHandler(cancelHandler, cause)
        if (onCancellation != null)
            continuation.callOnCancellation(onCancellation, cause, result)
    }
}
