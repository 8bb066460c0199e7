/*
 * Sends a content string and its signature as a JSON body to the bill verification endpoint, then
 * reads back whether the server marked it verified.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

internal class VerificationRequest : ApiRequest<VerificationRequest.Params, VerificationRequest.Result>(
        ApiClient.createDefault()) {
    data class Params(val content: String, val sign: String)
    data class Result(@SerializedName("verified")
                      var verified: Boolean = false)

    override val url: String = "api/v2/verification/bills"

    override fun parseResponse(params: Params, text: String): Result {
        return JsonParser.fromJson(text, Result::class.java)
    }

    override fun buildRequest(builder: RequestBuilder, params: Params) {
        // The base class's setup runs before the body is attached, so this override adds to that
        // setup rather than replacing it.
        super.buildRequest(builder, params)

        val json = JSONObject().apply {
            put("content", params.content)
            put("sign", params.sign)
        }

        builder.setBody(ContentBody.fromString(json.toString(), MediaTypes.getJsonType()))
    }
}
