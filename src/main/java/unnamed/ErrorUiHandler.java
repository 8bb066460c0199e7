package unnamed;

import androidx.fragment.app.FragmentActivity;

/** A purchase profile's payment dialogs (SessionComponent.createSpec). */
public interface ErrorUiHandler {
    /** Whether this profile's payment channel is available; its purchases are verified only then. */
    boolean allowsBack();

    /** Asks for the profile's payment channel (the product list's refresh while unavailable). A
     *  profile shows its own dialog here. */
    default void onStart(FragmentActivity activity) {
    }

    /** Tells of a purchase check that did not find the edition purchased (PurchaseFragment before a
     *  purchase). A profile shows its own dialog here. */
    default void onAction(FragmentActivity activity, EditionState state) {
    }

    /** Tells of a payment's result. A profile shows its own dialog here. */
    default void onSelect(FragmentActivity activity, PaymentResult result) {
    }

    /** Tells that a query of the profile's billing failed (the product list's offers). A profile
     *  shows its own dialog here. */
    default void onFailure(FragmentActivity activity, Throwable cause) {
    }

    /** Tells that a purchase could not be verified: the default error handling is the profile's
     *  failure dialog for the cause. */
    default void showError(FragmentActivity activity, Item request, Throwable cause) {
        onFailure(activity, cause);
    }

    /** Adds the profile's notes to a message. */
    default void showAlert(TextAppender message) {
    }

    /** The text that tells of a purchase in the profile's dialogs. */
    default String describe(Item request) {
        return String.valueOf(request);
    }
}
