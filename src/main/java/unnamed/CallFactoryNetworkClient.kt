package unnamed

import okhttp3.Call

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

        // The response is closed once block returns or throws, so block must read the body before
        // returning.
        return response.use {
            block(response.toNetworkResponse())
        }
    }
}
