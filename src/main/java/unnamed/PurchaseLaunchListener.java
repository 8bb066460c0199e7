package unnamed;

/** The part that hosts PurchaseFragment, told when a purchase starts (PurchaseFragment.launchPurchaseFlow). */
public interface PurchaseLaunchListener {
    void onPurchaseLaunch();
}
