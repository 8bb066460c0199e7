/*
 * Adapts a no-argument action to DialogListener so that it runs only when the dialog is shown;
 * cancel and dismiss just defer to the interface defaults.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;

public final class ShowListener implements DialogListener {

    public ShowListener(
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
        DialogListener.super.onDismiss(dialog);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The interface default runs first, then the action; the action is not null-checked here.
        DialogListener.super.onShow(dialog);

        action.invoke();
    }
}
