/*
 * Turns a product-details query result into one JSON string for a ResultCallback8. Only the first
 * product is used, and the response-code reader is passed through unchanged.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class FirstPurchaseCallback implements ResultHandler3 {

    public final ResultCallback8 callback;

    public FirstPurchaseCallback(ResultCallback8 resultCallback8) {
        this.callback = resultCallback8;
    }

    @Override // ResultHandler3
    public void onResult(BillingResponseCodeReader billingResponseCodeReader, ProductDetailsQueryResult productDetailsQueryResult) {
        List<ProductInfo> productDetailsList = productDetailsQueryResult.getProductDetails();
        // An empty list still calls back once, with null as the payload.
        if (productDetailsList.isEmpty()) {
            this.callback.onResult(billingResponseCodeReader, null);
            return;
        }
        JSONObject jsonObject = productDetailsList.get(0).getJsonObject();
        this.callback.onResult(billingResponseCodeReader, jsonObject != null ? jsonObject.toString() : null);
    }
}
