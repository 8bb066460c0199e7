/*
 * Optional hooks around a purchase-style flow. Every hook does nothing by default, except that
 * back is allowed and results are described by toString. showAlert and showMessage give default
 * feedback to the user through a dialog, a toast or a MessageHost.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface Navigator2 {
    default boolean allowsBack() {
        return true;
    }

    default void onStart(FragmentActivity activity) {
    }

    default void onEnd(FragmentActivity activity, EndEvent event) {
    }

    default void onCancel(FragmentActivity activity, CancelEvent event) {
    }

    default void onFailure(FragmentActivity activity, Throwable throwable) {
    }

    default String describe(PurchaseResult result) {
        return result.toString();
    }

    // Shows a dialog describing the result, or a toast when there is none.
    default void showAlert(FragmentActivity activity, PurchaseResult result, Throwable throwable) {
        // The dialog's message comes from describe, so overriding describe changes the text shown.
        if (result != null) {
            DialogBuilder.wrap(new DialogBuilder(Integer.valueOf(ResourceIds10.errorTitle), null, null, describe(result), null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, -10, 3, null), ResourceIds10.okButton, null, 2, null)
                    .showOrNull(activity);
            return;
        }
        ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.errorToast, null, 0, 6, null);
    }

    default void showMessage(MessageHost host) {
        // Sets the default message string on the host.
        MessageHost.setMessage$default(host, AppContext2.getInstance().getString(ResourceIds10.defaultMessage), false, 2, null);
    }
}
