/*
 * Callable that runs one purchases query and calls the PurchasesResponseListener exactly once on
 * every path, always returning null. It first checks the client with for_.Q, then rejects an empty
 * product type, and only after both calls for_.strictfp__2 with the type and includeAll. The two
 * early exits also pass a zzjs reason and their BillingResult to for_.volatile__2 before
 * answering.
 */
package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.zzek;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class PurchasesQueryTask implements Callable {
    public final com.android.billingclient.api.for_ billingClient;
    public final PurchasesResponseListener listener;
    public final String productType;
    public final boolean includeAll;

    public PurchasesQueryTask(com.android.billingclient.api.for_ billingClient, PurchasesResponseListener purchasesResponseListener, String productType, boolean includeAll) {
        this.listener = purchasesResponseListener;
        this.productType = productType;
        this.includeAll = includeAll;
        // A null billingClient throws NullPointerException here; the listener and productType are
        // not checked.
        Objects.requireNonNull(billingClient);
        this.billingClient = billingClient;
    }

    @Override
    public final Object call() {
        zzek result;
        // When for_.Q returns false, the listener gets native_.class__3 with zzca.zzk() as the
        // purchases, and no query is made.
        if (!com.android.billingclient.api.for_.Q(this.billingClient, BillingTasks.create())) {
            BillingResult notReady = com.android.billingclient.api.native_.class__3;
            com.android.billingclient.api.for_.volatile__2(this.billingClient, zzjs.SERVICE_CONNECTION_NOT_READY, 9, notReady);
            this.listener.onQueryPurchasesResponse(notReady, zzca.zzk());
            return null;
        }
        String type = this.productType;
        // TextUtils.isEmpty is true for both null and "", so either is logged and answered with
        // native_.else__3 before any query.
        if (TextUtils.isEmpty(type)) {
            zzc.zzn("BillingClient", "Please provide a valid product type.");
            BillingResult emptyType = com.android.billingclient.api.native_.else__3;
            com.android.billingclient.api.for_.volatile__2(this.billingClient, zzjs.EMPTY_PRODUCT_TYPE, 9, emptyType);
            this.listener.onQueryPurchasesResponse(emptyType, zzca.zzk());
            return null;
        }
        result = com.android.billingclient.api.for_.strictfp__2(this.billingClient, type, this.includeAll, 9);
        // A non-null zzb() is passed on with zza(); otherwise zzca.zzk() goes in its place.
        if (result.zzb() != null) {
            this.listener.onQueryPurchasesResponse(result.zza(), result.zzb());
            return null;
        }
        this.listener.onQueryPurchasesResponse(result.zza(), zzca.zzk());
        return null;
    }
}
