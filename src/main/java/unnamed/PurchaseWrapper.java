/*
 * Adapts a billing-library Purchase to the Item interface, passing most queries straight to the
 * wrapped purchase. isValid always reports true, and state maps the library's numeric purchase
 * state onto PurchaseState.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseWrapper implements Item {
    public final Purchase purchase;

    public PurchaseWrapper(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public String getSignature() {
        String signature = purchase.getSignature();
        return signature;
    }

    public String getOriginalJson() {
        String originalJson = purchase.getOriginalJson();
        return originalJson;
    }

    @Override
    public List<String> getProductIds() {
        // Uses the products list unless it is empty, and only then falls back to getSkus.
        if (!purchase.getProducts().isEmpty()) {
            List<String> products = purchase.getProducts();
            return products;
        } else {
            ArrayList<String> skus = purchase.getSkus();
            return skus;
        }
    }

    @Override
    public boolean isAcknowledged() {
        return purchase.isAcknowledged();
    }

    @Override
    public PurchaseState state() {
        // 1 maps to PURCHASED and 2 to PENDING. 0 and any other number map to UNKNOWN, so an
        // unexpected state value never throws here.
        switch (purchase.getPurchaseState()) {
            case 0:
                return PurchaseState.UNKNOWN;
            case 1:
                return PurchaseState.PURCHASED;
            case 2:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNKNOWN;
        }
    }

    @Override
    public String getOrderId() {
        return purchase.getOrderId();
    }

    public final Purchase getPurchase() {
        return purchase;
    }

    @Override
    public String toString() {
        String text = purchase.toString();
        return text;
    }
}
