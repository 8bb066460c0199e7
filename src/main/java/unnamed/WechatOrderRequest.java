/*
 * Order request that posts JSON to a fixed path. buildRequest serializes the params with Gson,
 * adds a fixed payment field and sets the result as the JSON body, while parseResponse maps the
 * reply to a PreOrder.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class WechatOrderRequest extends NamedUseCase<OrderParams, PreOrder> {
   public final String apiPath = "/api/order";

   @Override
   public String getPath() {
      return this.apiPath;
   }

   @Override
   public PreOrder parseResponse(OrderParams params, String data) throws JSONException {
      NonEmptyChecker parsed = JsonParser.INSTANCE.fromJson(data, PreOrder.class);
      // A parsed reply that fails isValid goes to JsonValidation.throwInvalidItem, and null is
      // returned after that call.
      if (parsed.isValid()) {
         return (PreOrder)parsed;
      } else {
         JsonValidation.throwInvalidItem(parsed);
         return null;
      }
   }

   @Override
   public void buildRequest(UseCase2.RequestBuilder builder, OrderParams params) throws JSONException {
      super.buildRequest(builder, params);
      JSONObject obj = JsonParser.toJsonObjectOrNull(JsonParser.gson.toJson(params));
      // If the Gson output gives no JSONObject, no body is set and StateErrors.fail is called
      // instead.
      if (obj != null) {
         obj.put("payment", "wechat");
         String body = obj.toString();
         builder.setBody(okhttp3.RequestBody.Companion.create(body, ContentTypes.json()));
      } else {
         StateErrors.fail("Required value was null.");
      }
   }

   public WechatOrderRequest(NamedUseCase.Source fromSource) {
      super(fromSource);
   }
}
