/*
 * Serves HTTP calls whose arguments arrive as a positional array. invoke switches to the given
 * dispatcher context and takes the URL from index 1. For GET it first asks the asset handler, and
 * if that returns a data stream, the stream's bytes become the response with no network request.
 * Otherwise createRequest builds an HttpRequest from the array, and the provider's executor runs
 * it.
 */
package unnamed

import androidx.core.net.toUri
import kotlinx.coroutines.withContext
import org.json.JSONArray

class ViewerRequestExecutor(
    private val scope: TaskDispatcher2,
    private val requester: ExecutorProvider,
    private val webClient: AssetRequestHandler
) : MethodInvoker {
    override suspend fun invoke(method: HttpMethod, args: Array<Any>): HttpResponse {
        return withContext(scope) {
            // A missing, non-string or empty URL makes require throw IllegalArgumentException
            // before any lookup or request.
            val url = args.getOrNull(1) as? String ?: ""
            require(url.isNotEmpty())

            // A URL that fails to parse yields null, which skips the local lookup and goes
            // straight to the executor.
            val uri = url.runCatching { url.toUri() }.getOrNull()
            // Only GET requests may be answered from the local asset handler
            val localBody = uri
                ?.takeIf { method == HttpMethod.GET }
                ?.let { webClient.handleRequest(it)?.data?.use { stream -> stream.readBytes() } }
            if (localBody != null) {
                return@withContext HttpResponse(localBody)
            }
            requester.executor().execute(createRequest(method, args))
        }
    }


    private fun createRequest(
        method: HttpMethod,
        args: Array<Any>
    ): HttpRequest {
        val url = args.getOrNull(1) as String?
        require(!url.isNullOrEmpty())

        return when (method) {
            HttpMethod.GET, HttpMethod.HEAD -> {
                // GET and HEAD read headers, connect timeout and read timeout from indexes 2 to 4,
                // and index 0 is not read. A value of the wrong type at any of these indexes makes
                // the as cast throw ClassCastException.
                val arr = args.getOrNull(2) as JSONArray?
                val connectRaw = args.getOrNull(3) as Int?
                val readRaw = args.getOrNull(4) as Int?
                val headers: Map<String, List<String>> = arr?.toStringListMap() ?: emptyMap()
                // A null timeout falls back to 30_000.
                val connectTimeout = connectRaw ?: 30_000
                val readTimeout = readRaw ?: 30_000

                HttpRequest(
                    url = url,
                    method = method,
                    headers = headers,
                    connectTimeout = connectTimeout,
                    readTimeout = readTimeout
                )
            }

            HttpMethod.POST -> {
                // POST keeps the body at index 2, so its headers and timeouts shift to indexes 3
                // to 5.
                val body = args.getOrNull(2) as String?
                val arr = args.getOrNull(3) as JSONArray?
                val connectRaw = args.getOrNull(4) as Int?
                val readRaw = args.getOrNull(5) as Int?
                val headers: Map<String, List<String>> = arr?.toStringListMap() ?: emptyMap()
                val connectTimeout = connectRaw ?: 30_000
                val readTimeout = readRaw ?: 30_000

                HttpRequest(
                    url = url,
                    method = method,
                    body = body,
                    headers = headers,
                    connectTimeout = connectTimeout,
                    readTimeout = readTimeout
                )
            }
        }
    }

}
