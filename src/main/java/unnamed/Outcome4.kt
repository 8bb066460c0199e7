package unnamed

/**
 * Result of an operation: either a success value or a failure.
 */
abstract class Outcome4<out T> {
    /**
     * Null unless this is a SuccessResult.
     */
    fun getSuccessValue(): T? = (this as? SuccessResult)?.getData()
    /**
     * Null unless this is a FailureResult.
     */
    fun getException(): Throwable? = (this as? FailureResult)?.exception
}
