package unnamed;

/** A purchase profile's payment dialogs (SessionComponent.createSpec). */
public interface ErrorUiHandler {
    /** Whether this profile's payment channel is available; its purchases are verified only then. */
    boolean allowsBack();

    /** Shows the profile's purchase dialog (PurchaseFragment before a purchase while unpaid, the
     *  product list's refresh while unavailable). */
    void onStart(androidx.fragment.app.FragmentActivity activity);

    /** Tells that a query of the profile's billing failed (the product list's offers). */
    void onFailure(androidx.fragment.app.FragmentActivity activity, Throwable cause);
}
