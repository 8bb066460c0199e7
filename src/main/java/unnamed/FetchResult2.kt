package unnamed

/**
 * Final result of the Fetch flow
 */
sealed class FetchResult2 {
    /**
     * Failed result.
     *
     * [reason] describes the error
     * [reasonDebug] Debug information for troubleshooting
     */
    data class Failure(val reason: String, val reasonDebug: String? = null) :
        FetchResult2()

    /**
     * Idle state of the flow
     */
    object Idle : FetchResult2()
}
