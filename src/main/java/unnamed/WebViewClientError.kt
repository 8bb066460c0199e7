/*
 * A data class holding a WebView failure's reason, with an optional URL and HTTP status.
 */
package unnamed

data class WebViewClientError(
    val url: String? = null,
    val reason: ErrorReason,
    val statusCode: Int? = null,
)
