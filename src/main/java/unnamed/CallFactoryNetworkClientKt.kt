/*
 * Translates between Coil's NetworkRequest/NetworkResponse and OkHttp's Request/Response. A
 * request body is written fully into an in-memory Buffer and read out as a ByteString before the
 * Request is built, which is why that conversion suspends. Headers are copied one value at a time,
 * so a key with several values keeps all of them. A Response keeps its code, timestamps and
 * headers, and its body source is wrapped without being read, with the original Response kept as
 * delegate.
 */
package unnamed

import unnamed.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import unnamed.NetworkResponse
import coil3.network.NetworkResponseBody
import unnamed.Headers
import okhttp3.Request
import unnamed.RequestBody.Companion.toRequestBody
import okhttp3.Response
import unnamed.Buffer
import unnamed.ByteString

private suspend fun NetworkRequest.toRequest(): Request {
    val request = this
    return Request.Builder().apply {
        url(request.url)
        val requestBody = request.body
        if (requestBody == null) {
            method(request.method, null)
        } else {
            // The whole body is held in memory before sending, so a body of N bytes costs N bytes
            // here.
            val byteString = requestBody.readByteString()
            method(request.method, byteString.toRequestBody())
        }
        headers(request.headers.toOkHttpHeaders())
    }.build()
}

private suspend fun NetworkRequestBody.readByteString(): ByteString {
    val sink = Buffer()
    writeTo(sink)
    return sink.readByteString()
}

private fun NetworkHeaders.toOkHttpHeaders(): Headers {
    val headers = this
    return Headers.Builder().apply {
        // Coil keeps headers as key to list of values, and OkHttp's builder takes one add per
        // value.
        for ((key, values) in headers.asMap()) {
            for (value in values) {
                add(key, value)
            }
        }
    }.build()
}

private fun Headers.toCoilHeaders(): NetworkHeaders {
    val headers = this
    return NetworkHeaders.Builder().apply {
        for ((key, value) in headers) {
            add(key, value)
        }
    }.build()
}

private fun Response.toCoilResponse(): NetworkResponse {
    val response = this
    // The body stays null when the Response has none; otherwise the caller streams the wrapped
    // source.
    return NetworkResponse(
        code = response.code,
        requestMillis = response.sentRequestAtMillis,
        responseMillis = response.receivedResponseAtMillis,
        headers = response.headers.toCoilHeaders(),
        body = response.body?.source()?.let { NetworkResponseBody(it) },
        delegate = response
    )
}
