package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A purchase as the WeChat server answers it (WechatRegister): the activation state of the last
 * order, whose record names the product.
 */
public final class PurchaseSync implements Item {
    public final ActivationState state;

    public PurchaseSync(ActivationState state) {
        this.state = state;
    }

    /** The server's answer: its state code and the order record. */
    public final ActivationState details() {
        return state;
    }

    @Override
    public boolean isValid() {
        return state.isValid();
    }

    @Override
    public List<String> getProductIds() {
        Purchase purchase = state.getPurchase();
        return purchase == null || purchase.getSku() == null ? Collections.emptyList() : Collections.singletonList(purchase.getSku());
    }

    /** The order is kept by the server; the app has nothing to acknowledge. */
    @Override
    public boolean isAcknowledged() {
        return true;
    }

    /** Purchased only while the server reports the order activated, stamped and not refunded. */
    @Override
    public PurchaseState state() {
        return state.needsActivation() ? PurchaseState.PURCHASED : PurchaseState.UNKNOWN;
    }

    @Override
    public String getOrderId() {
        Purchase purchase = state.getPurchase();
        return purchase == null ? null : purchase.getOutTradeNumber();
    }

    @Override
    public String toString() {
        return "PurchaseSync(" + state + ")";
    }
}
