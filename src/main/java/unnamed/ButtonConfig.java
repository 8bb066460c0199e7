package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts a check in front of one of a dialog's buttons: a press runs the check first, and only when
 * the check lets it through (returns false) does the button do what it does (its listener, then
 * the dialog closes); a press the check takes leaves the dialog open.
 */
public final class ButtonConfig implements EventCallback {
    public final int which;
    public final Function0<Boolean> check;

    public ButtonConfig(int which, Function0<Boolean> check) {
        this.which = which;
        this.check = check;
    }

    @Override
    public void onCallback(DialogHolder holder) {
        // An AlertDialog's buttons exist only once it is shown.
        holder.addOnShowListener(() -> {
            Dialog dialog = holder.getDialog();
            Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                    : dialog instanceof androidx.appcompat.app.AlertDialog
                    ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which) : null;
            if (button != null) {
                button.setOnClickListener(view -> {
                    if (!check.invoke()) {
                        holder.getStyle().onClick(dialog, which);
                        dialog.dismiss();
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }
}
