/*
 * Holds one HTTP response; a `contentSize` of -1 means the size is unknown.
 */
package unnamed

data class HttpResponse(
    val body: Any,
    val statusCode: Int = 200,
    val headers: Map<String, List<String>> = emptyMap(),
    val urlString: String = "",
    val protocol: String = "",
    val client: String = "unknown",
    val contentSize: Long = -1L
)
