// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient: no store
// behind it. It connects, owns no purchase, finds no product, and a purchase flow ends as
// cancelled. Only a test may give it owned purchases, through setOwnedPurchasesForTest.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTED = 2;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final Map<String, List<Purchase>> ownedForTest = new HashMap<>();

    /**
     * Only tests call this: the purchases of a product type ("inapp" or "subs") that the stand-in
     * reports as owned from now on; called with none, it owns nothing of that type again.
     */
    public static void setOwnedPurchasesForTest(String productType, Purchase... purchases) {
        synchronized (ownedForTest) {
            ownedForTest.put(productType, new ArrayList<>(Arrays.asList(purchases)));
        }
    }

    private static List<Purchase> owned(String productType) {
        synchronized (ownedForTest) {
            List<Purchase> list = ownedForTest.get(productType);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return state;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTED;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    /** The flow shows nothing: the listener hears that the user cancelled, with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult cancelled = BillingResult.of(BillingResponseCode.USER_CANCELED, "No store in this build");
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(cancelled, null));
        return cancelled;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult result = connected();
        main.post(() -> responseListener.onProductDetailsResponse(result, new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = connected();
        List<Purchase> owned = result.getResponseCode() == BillingResponseCode.OK
                ? owned(params.getProductType()) : new ArrayList<>();
        main.post(() -> responseListener.onQueryPurchasesResponse(result, owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = connected();
        if (result.getResponseCode() == BillingResponseCode.OK) {
            boolean found = false;
            for (String type : new String[]{ProductType.INAPP, ProductType.SUBS}) {
                for (Purchase p : owned(type)) found |= p.getPurchaseToken().equals(params.getPurchaseToken());
            }
            if (!found) result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        }
        BillingResult answer = result;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    private BillingResult connected() {
        return isReady() ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
