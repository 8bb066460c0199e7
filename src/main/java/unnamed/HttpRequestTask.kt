/*
 * Runs a blocking HTTP call: a subclass builds the Request from its params, and execute sends it
 * through the client wrapped by Firebase Performance. It rejects unsuccessful replies and null
 * bodies with HttpException, then hands the body to the subclass's parseResponse. The response is
 * closed after parsing whatever the outcome, so parseResponse must finish reading the body before
 * it returns. asTask exposes execute as a UseCase.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import core.kit.util.http.HttpException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException

abstract class HttpRequestTask<Params, Result> {

    /**
     * Subclasses may override this with a client from buildClient. By default, one lazily built
     * client is shared by all subclasses.
     */
    open val client: OkHttpClient
        get() = sharedClient

    @Throws(JSONException::class)
    abstract fun buildRequest(params: Params): Request

    @Throws(HttpException::class, JSONException::class)
    abstract fun parseResponse(params: Params, body: ResponseBody): Result

    open fun execute(params: Params): Result {
        val request = buildRequest(params)
        var response: Response? = null

        return try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            val body = response.body

            if (response.isSuccessful.not()) {
                throw HttpException("Resp is not successful, code ${response.code}", null)
            }
            if (body == null) {
                throw HttpException("get null body from request: $request, code: ${response.code}", null)
            }

            parseResponse(params, body)
        } finally {
            // Runs whether parseResponse returns or throws; response is still null here if the
            // call itself threw.
            IoUtils.closeQuietly(response)
        }
    }

    fun asTask(): UseCase<Params, Result> = object : UseCase<Params, Result> {
        // Calls the blocking execute directly, on whatever dispatcher the caller is using.
        override suspend fun exec(params: Params): Result = execute(params)
    }

    companion object {
        private val sharedClient by lazy { buildClient() }

        fun buildClient(vararg interceptors: Interceptor?): OkHttpClient {
            return OkHttpClient.Builder()
                .apply {
                    for (interceptor in interceptors) {
                        // Null interceptors are skipped, so callers can pass optional ones.
                        interceptor?.let { addInterceptor(it) }
                    }
                }
                .build()
        }
    }
}
