/*
 * Adapts a no-argument action to DialogListener so that it runs only when the dialog is dismissed;
 * cancel and show just defer to the interface defaults.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;

public final class DismissListener implements DialogListener {

    public DismissListener(
        final ResultFunction<Unit> action
    ) {
        this.action = action;
    }

    public final ResultFunction<Unit> action;

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogListener.super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The interface default runs first, then the action; the action is not null-checked here.
        DialogListener.super.onDismiss(dialog);

        action.invoke();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogListener.super.onShow(dialog);
    }
}
