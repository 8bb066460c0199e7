package unnamed;

/** A WeChat order request's params: the merchant and the amount in cents (WeChatPurchaseFlow). */
public final class OrderParams {
    public final String merchantId;
    public final int cents;

    public OrderParams(String merchantId, int cents) {
        this.merchantId = merchantId;
        this.cents = cents;
    }
}
