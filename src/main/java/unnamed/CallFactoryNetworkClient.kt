/*
 * Runs network requests through an OkHttp call factory and converts between the library's request,
 * header and response types and OkHttp's own. executeRequest builds a call from the converted
 * request, awaits the response, and hands a converted response to the caller's block while that
 * response is still open. The helper extensions copy headers one value at a time in both
 * directions, read a request body fully into memory before attaching it, and wrap the response
 * body's source without reading it.
 */
package unnamed

import okhttp3.Call
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import unnamed.NetworkResponse
import coil3.network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString

/**
 * A [NetworkClient] which is implemented via OkHttp's [Call.Factory].
 */
@JvmInline
value class CallFactoryNetworkClient public constructor(
    val callFactory: Call.Factory,
) : NetworkClient {

    override suspend fun <T> executeRequest(
        request: ResolvedNetworkRequest,
        block: suspend (ResolvedNetworkResponse) -> T,
    ): T {
        val call = callFactory.newCall(request.toOkHttpRequest())

        val response = call.await()

        // The response is closed when the block returns or throws, so its body source can only be
        // read inside the block.
        return response.use {
            block(response.toNetworkResponse())
        }
    }
}

/**
 * 将 [NetworkRequest] 转成 okhttp 的 Request。
 */
private suspend fun NetworkRequest.toRequest(): Request {
    val requestBuilder = Request.Builder()
    requestBuilder.url(this.url)
    requestBuilder.method(
        method = this.method,
        body = this.body?.readByteString()?.toRequestBody()
    )
    requestBuilder.headers(this.headers.toOkHttpHeaders())
    return requestBuilder.build()
}

private suspend fun NetworkRequestBody.readByteString(): ByteString {
    val buffer = Buffer()
    this.writeTo(buffer)
    return buffer.readByteString()
}

private fun NetworkHeaders.toOkHttpHeaders(): Headers {
    val headers = Headers.Builder()

    // A header with several values is added once per value, so none of the values is lost.
    for ((k, vs) in this.asMap()) {
        for (v in vs) {
            headers.add(k, v)
        }
    }

    return headers.build()
}

/**
 * 把 okhttp 的响应转换成 [NetworkResponse]。
 */
private fun Response.toNetworkResponse(): NetworkResponse {
    val networkBody = this.body

    return NetworkResponse(
        this.code,
        this.sentRequestAtMillis,
        this.receivedResponseAtMillis,
        this.headers.toNetworkHeaders(),
        networkBody?.source()?.let { NetworkResponseBody(it) },
        this
    )
}

private fun Headers.toNetworkHeaders(): NetworkHeaders = NetworkHeaders.Builder().apply {
    for (pair in this@toNetworkHeaders) {
        add(pair.first, pair.second)
    }
}.build()
