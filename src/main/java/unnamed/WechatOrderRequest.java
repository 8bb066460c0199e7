package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class WechatOrderRequest extends NamedUseCase<OrderParams, PreOrder> {
   public final String apiPath = "/api/order";

   @Override
   public String getApiPath() {
      return this.apiPath;
   }

   @Override
   public PreOrder parseResponse(OrderParams params, String data) throws JSONException {
      NonEmptyChecker parsed = JsonParser.DEFAULT.fromJson(data, PreOrder.class);
      if (parsed.isValid()) {
         return (PreOrder)parsed;
      } else {
         JsonValidation.throwInvalidItem(parsed);
         return null;
      }
   }

   @Override
   public void writeRequestBody(RequestSpec.Builder builder, OrderParams params) throws JSONException {
      super.writeRequestBody(builder, params);
      JSONObject obj = JsonParser.parseObject(JsonParser.toJson(params));
      if (obj != null) {
         obj.put("payment", "wechat");
         String body = obj.toString();
         builder.setBody(RequestPayload.Companion.create(body, ContentTypes.jsonType()));
      } else {
         StateErrors.fail("Required value was null.");
      }
   }

   public WechatOrderRequest(Source fromSource) {
      super(fromSource);
   }
}
