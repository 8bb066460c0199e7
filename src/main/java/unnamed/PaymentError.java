package unnamed;

/** The outcome code of a payment step (PaymentResult.code). */
public enum PaymentError {
    OK,
    ERROR,
    ITEM_UNAVAILABLE,
    SERVICE_DISCONNECTED,
    PAYMENT_APP_NOT_INSTALLED,
    DEV_ERROR
}
