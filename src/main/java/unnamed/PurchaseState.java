package unnamed;

/**
 * The state of a store purchase: bought, waiting for payment, or not known.
 */
public enum PurchaseState {
    UNKNOWN,
    PURCHASED,
    PENDING
}
