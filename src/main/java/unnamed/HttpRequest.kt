/*
 * Immutable description of one HTTP call: address parts, method, body and its type, headers
 * allowing several values per name, string parameters and timeouts.
 */
package unnamed

import java.io.File

/**
 * Every timeout defaults to 30000; port stays null unless set, and scheme defaults to https.
 */
data class HttpRequest(
    val baseURL: String,
    val path: String = "",
    val method: HttpMethod = HttpMethod.GET,
    val body: Any? = null,
    val headers: Map<String, List<String>> = emptyMap(),
    val parameters: Map<String, String> = emptyMap(),
    val bodyType: BodyType = BodyType.UNKNOWN,
    val contentType: String? = null,
    val scheme: String = "https",
    val port: Int? = null,
    val connectTimeout: Int = 30000,
    val readTimeout: Int = 30000,
    val writeTimeout: Int = 30000,
    val callTimeout: Int = 30000,
    val isProtobuf: Boolean = false,
    val operationType: OperationType = OperationType.UNKNOWN,
    val downloadDestination: File? = null,
    val priority: Int = 0
) {
    companion object
}
