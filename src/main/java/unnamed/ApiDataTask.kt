/*
 * Parses a JSON reply that holds either an error or a data string: replies with an err key go to
 * throwApiError, and others hand their data field to the subclass's parseData.
 */
package unnamed

import core.kit.util.http.ApiException
import org.json.JSONException
import org.json.JSONObject

abstract class ApiDataTask<Params, Result> : JsonApiRequest<Params, Result>() {
    @Throws(JSONException::class)
    abstract fun parseData(params: Params, data: String): Result

    @Throws(ApiException::class, JSONException::class)
    override fun parseResult(params: Params, json: String): Result {
        val root = JSONObject(json)

        // An err key wins even when data is also present, and an err that is not an integer
        // becomes -1.
        if (root.has("err")) {
            val err = root.optInt("err", -1)
            val msg = root.optString("msg")
            val apiException = ApiException(err, msg)
            return throwApiError(apiException)
        }

        // getString throws JSONException when data is missing.
        return parseData(params, root.getString("data"))
    }

    /**
     * Subclasses may override this to return a fallback Result instead of throwing.
     */
    @Throws(ApiException::class)
    open fun throwApiError(apiException: ApiException): Result {
        throw apiException
    }

    companion object
}
