/*
 * Dialog listener that, on the first show only, switches the dialog window's animations to
 * Easing.style2. Cancel and dismiss just defer to the interface defaults.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

public final class WindowAnimationListener implements DialogListener {
    /**
     * Set on the first show and not reset here, so later shows skip the animation change.
     */
    public boolean animationApplied;

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        DialogListener.super.onCancel(dialogInterface);
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        DialogListener.super.onDismiss(dialogInterface);
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        DialogListener.super.onShow(dialogInterface);
        if (!this.animationApplied) {
            this.animationApplied = true;
            Dialog dialog;
            // A non-Dialog interface is skipped, even though the flag has already been set.
            if (dialogInterface instanceof Dialog) {
                dialog = (Dialog) dialogInterface;
            }
            else {
                dialog = null;
            }
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(Easing.style2);
                }
            }
        }
    }
}
