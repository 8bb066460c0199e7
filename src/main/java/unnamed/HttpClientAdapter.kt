/*
 * Converts an HttpRequest through MessageConverter2 inside the context from
 * configSource.getRemote(), and wraps the legacy response in an HttpResponse tagged with transport
 * "legacy".
 */
package unnamed

import java.io.ByteArrayInputStream

internal class HttpClientAdapter(val configSource: ConfigSource) : SuspendExecutor {
    private companion object {}

    override suspend fun execute(request: HttpRequest, asStream: Boolean): HttpResponse {
        return executeInContextSuspend(configSource.getRemote()) {
            val legacyResponse = MessageConverter2.toLegacyResponse(request)
            // A null body becomes an empty string; with asStream the text is encoded as UTF-8
            // bytes, so both forms carry the same text.
            val body = legacyResponse.getBody() ?: ""
            val content = if (asStream) {
                ByteArrayInputStream(body.toByteArray(Charsets.UTF_8))
            } else {
                body
            }
            HttpResponse(
                content = content,
                statusCode = legacyResponse.getStatusCode(),
                headers = legacyResponse.getHeaders(),
                url = legacyResponse.getUrl().toString(),
                transport = "legacy"
            )
        }
    }
}
