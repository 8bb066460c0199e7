/*
 * Builds HTTP requests from a base path plus an endpoint and turns a non-empty string body into a
 * result. Subclasses supply the paths and the parser, and may extend the request in
 * configureRequest, which runs after the URL is set.
 */
package unnamed

import core.kit.util.http.ApiException
import core.kit.util.http.HttpException
import org.json.JSONException

abstract class JsonApiRequest<T, R> : HttpRequestTask<T, R>() {

    abstract fun getBasePath(): String
    abstract fun getEndpoint(): String

    @Throws(JSONException::class)
    open fun configureRequest(builder: ApiRequest.Builder, params: T){}

    @Throws(ApiException::class, JSONException::class)
    abstract fun parseResult(params: T, data: String): R

    @Throws(JSONException::class)
    override fun buildRequest(params: T): ApiRequest {
        val path = getBasePath()
        // A trailing slash is ensured so the endpoint lands under the base, e.g. "api/v1" becomes
        // "api/v1/".
        val basePath = if (path.endsWith("/")) {
            path
        } else {
            path + "/"
        }

        val urlBuilder = HttpUrlBuilder.newBuilder(basePath).normalize()
        appendEndpoint(urlBuilder, params)

        val requestBuilder = ApiRequest.Builder()
        requestBuilder.setUrl(urlBuilder.build())

        configureRequest(requestBuilder, params)

        return requestBuilder.build()
    }

    @Throws(HttpException::class, JSONException::class)
    override fun parseBody(params: T, body: ResponseBody): R {
        body.string().let {
            if (it.isEmpty()) {
                throw HttpException("get empty content from body")
            }
            return parseResult(params, it)
        }
    }

    open fun appendEndpoint(builder: HttpUrlBuilder.Builder, params: T) {
        // The leading slash is stripped, e.g. "/user/info" becomes "user/info", before it is added
        // under the base path.
        builder.addPathSegments(getEndpoint().removePrefix("/"))
    }

    companion object
}
