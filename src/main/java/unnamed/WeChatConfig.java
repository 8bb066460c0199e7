package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The WeChat plugin's state: the signed-in user, the last purchase, the share text and the
 * orders waiting for WeChat's payment answer (each prepay id with its order number).
 */
public final class WeChatConfig {
    public final String appSecret;
    public final String merchId;
    public String userId;
    public Purchase lastPurchase;
    public String text;
    public final Map<String, String> pendingOrders = new HashMap<>();

    public WeChatConfig(String appSecret, String merchId) {
        this.appSecret = appSecret;
        this.merchId = merchId;
    }

    /** The user id of the WeChat sign-in; null while no one is signed in. */
    public String getUserId() {
        return userId;
    }

    public Purchase getLastPurchase() {
        return lastPurchase;
    }

    public void setPurchase(Purchase purchase) {
        this.lastPurchase = purchase;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Records an order sent to WeChat for payment, under its prepay id. */
    public void setPendingOrder(String prepayId, String outTradeNo) {
        pendingOrders.put(prepayId, outTradeNo);
    }

    /** The order number recorded for this prepay id, or null. */
    public String orderFor(String prepayId) {
        return pendingOrders.get(prepayId);
    }
}
