/*
 * Combines the show, cancel and dismiss dialog listeners with empty defaults, so an implementer
 * overrides only the callbacks it needs.
 */
package unnamed;

import android.content.DialogInterface;

@SuppressWarnings("EmptyMethod")
public interface NoOpDialogListener extends DialogInterface.OnShowListener, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    @Override
    default void onCancel(DialogInterface dialog) {
    }

    @Override
    default void onDismiss(DialogInterface dialog) {
    }

    @Override
    default void onShow(DialogInterface dialog) {
    }

}
