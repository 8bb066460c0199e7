/*
 * Represents an outcome: Success wraps an AdObject, while Failure requires an error and reason,
 * and its other details are optional.
 */
package unnamed

import com.google.protobuf.goto_

sealed class Result2 {
    data class Success(val adObject: AdObject) : Result2()
    data class Failure (
        val error: ErrorInfo,
        val message: String? = null,
        val throwable: Throwable? = null,
        val reason: String,
        val reasonDebug: String? = null,
        val errorToken: goto_? = null
    ) : Result2()

    companion object {}
}
