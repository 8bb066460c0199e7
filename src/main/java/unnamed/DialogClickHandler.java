package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;

/** Helper class to simplify handling onClick() on a dialog and finding out what button was clicked
*/
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final UnaryFunction<Integer, Unit> callback;

    public DialogClickHandler(UnaryFunction<? super Integer, Unit> callback) {
        this.callback = (UnaryFunction<Integer, Unit>) callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the callback runs, so the callback always sees it closed.
        if (dialog != null) {
            dialog.dismiss();
        }

        // A null callback means a click only dismisses the dialog.
        if (this.callback != null) {
            final Integer which1 = which;
            this.callback.invoke(which1);
        }
    }
}
