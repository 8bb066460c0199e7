package unnamed;

/**
 * 支付监听接口
 */
public interface PurchaseListener {

    /**
     * 购买成功
     */
    void onPurchased();
}
