/*
 * Starts a Play Billing purchase for an offer and reports the outcome as a PaymentResult.
 * createStore takes the product details and label from either of two subscription offer types and
 * passes them to startBillingFlow. It then maps the library's integer response code onto the app's
 * own BillingResponseCode values. startBillingFlow builds single-product flow parameters and
 * launches them through the client reached via the wrapper given to the constructor. Offers of any
 * other type get a result without the billing client being called.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

public final class BillingPurchaseLauncher extends AppInitializer {
    public final BillingClientWrapper billingClient;

    public BillingPurchaseLauncher(BillingClientWrapper billingClient) {
        super();

        // Here and below, getClass() acts as a null check: a null argument throws
        // NullPointerException at once rather than later inside the billing call.
        billingClient.getClass();
        this.billingClient = billingClient;
    }

    @Override
    public PaymentResult createStore(FragmentActivity activity, AbstractAdSpec offer) {
        BillingResult result;
        activity.getClass();
        offer.getClass();

        if (offer instanceof SubscriptionOffer2 subscriptionOffer) {
            // The offer's label is what gets passed as the offer token to startBillingFlow, in
            // this branch and the next.
            result = startBillingFlow(activity, subscriptionOffer.getProductDetails(), offer.getLabel());
        } else if (offer instanceof SubscriptionOffer offerItem) {
            result = startBillingFlow(activity, offerItem.getProductDetails(), offerItem.getLabel());
        } else  {
            // A null result marks the offer as unsupported and sends control to the fallback
            // return at the end.
            result = null;
        }

        if (result != null) {
            BillingResponseCode code;
            // Each listed library code maps to the enum constant of the same name; any other
            // integer falls to the default and becomes UNKNOWN.
            switch (result.getResponseCode()) {
                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                    code = BillingResponseCode.SERVICE_TIMEOUT;
                    break;
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    code = BillingResponseCode.FEATURE_NOT_SUPPORTED;
                    break;
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    code = BillingResponseCode.SERVICE_DISCONNECTED;
                    break;
                case BillingClient.BillingResponseCode.OK:
                    code = BillingResponseCode.OK;
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    code = BillingResponseCode.USER_CANCELED;
                    break;
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    code = BillingResponseCode.SERVICE_UNAVAILABLE;
                    break;
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    code = BillingResponseCode.BILLING_UNAVAILABLE;
                    break;
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    code = BillingResponseCode.ITEM_UNAVAILABLE;
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    code = BillingResponseCode.DEVELOPER_ERROR;
                    break;
                case BillingClient.BillingResponseCode.ERROR:
                    code = BillingResponseCode.ERROR;
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    code = BillingResponseCode.ITEM_ALREADY_OWNED;
                    break;
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                    code = BillingResponseCode.ITEM_NOT_OWNED;
                    break;
                default:
                    code = BillingResponseCode.UNKNOWN;
                    break;
            }

            String debugMessage = result.getDebugMessage();
            debugMessage.getClass();
            // The raw integer is kept next to the mapped code, so an UNKNOWN result still carries
            // the exact value the library returned.
            Integer valueOf = result.getResponseCode();

            return new PaymentResult(code, debugMessage, valueOf);
        }

        // Reached only when neither subscription type matched; no billing flow is launched, and
        // the message embeds the offer's toString text.
        return new PaymentResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "offer " + offer + " not supported", null, 4, null);
    }

    /**
     * Builds parameters for a one-product purchase and launches it; the BillingResult is returned
     * unchanged for createStore to translate.
     */
    public final BillingResult startBillingFlow(FragmentActivity activity, ProductDetails productDetails, String offerToken) {
        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
        builder.setProductDetails(productDetails);

        // An empty offer token is treated as absent
        String innerOfferToken = null;
        if (offerToken != null) {
            innerOfferToken = offerToken.length() == 0 ? null : offerToken;
        }
        if (innerOfferToken != null) {
            builder.setOfferToken(innerOfferToken);
        }

        BillingFlowParams.ProductDetailsParams build2 =  builder.build();
        build2.getClass();

        BillingFlowParams.ProductDetailsParams build = build2;
        // The flow takes a list of product parameters; here it always holds exactly this one
        // entry.
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Lists3.singletonList(build)).build();
        params.getClass();

        // The client is fetched through the wrapper's context on every launch, so that context
        // must already provide a client here or the chained call fails.
        BillingResult launchBillingFlow = billingClient.getContext().getBillingClient().launchBillingFlow(activity, params);
        launchBillingFlow.getClass();
        return launchBillingFlow;
    }
}
