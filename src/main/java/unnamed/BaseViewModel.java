package unnamed;

/**
 * A payment register that asks its listener, held by the purchase screen, whether a paid order
 * was handled already (WechatRegister; PaymentAppFragment listens).
 */
public interface BaseViewModel {
    /** Sets the listener; null only clears it. */
    void setListener(Listener listener);

    /** Activates the order or code given, as a purchase to verify. */
    UseCase<kotlin.Unit, Item> getCodeActivation(String code);

    interface Listener {
        /** Whether this order, paid under this transaction, was handled already. */
        boolean isProcessed(String orderId, String transactionId);
    }
}
