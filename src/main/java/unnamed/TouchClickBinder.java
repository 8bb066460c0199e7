/*
 * Attaches a debounced touch listener to a view inside an AlertDialog, turning taps and clicks
 * into performClick unless the suppress check returns true. If the view cannot be found yet,
 * binding is retried once when the dialog is shown. If it is still missing then, nothing is bound.
 */
package unnamed;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;

public class TouchClickBinder implements EventCallback {
    public final int viewId;
    public final ResultFunction<Boolean> suppressCheck;

    public TouchClickBinder(int viewId, ResultFunction<Boolean> suppressCheck) {
        this.viewId = viewId;
        this.suppressCheck = suppressCheck;
    }

    @Override
    public void onCallback(DialogHolder dialogHolder) {
        Dialog dialog = dialogHolder.getDialog();
        // The cast throws ClassCastException if the holder's dialog is not an AlertDialog.
        AlertDialog alertDialog = (AlertDialog) dialog;
        if (bindTouch(alertDialog)) return;
        dialogHolder.addOnShowListener(() -> bindTouchDeferred(this, alertDialog));
    }

    public static Unit bindTouchDeferred(TouchClickBinder this$0, AlertDialog alertDialog) {
        if (this$0.bindTouch(alertDialog)) return Unit.INSTANCE;
        return Unit.INSTANCE;
    }

    public final boolean bindTouch(AlertDialog alertDialog) {
        View viewById = alertDialog.findViewById(viewId);
        // A null lookup reports failure, which makes onCallback fall back to the on-show listener.
        if (viewById == null) return false;
        viewById.setOnTouchListener(new TouchClickListener().toAdapter());
        return true;
    }

    public final int getViewId() {
        return this.viewId;
    }

    public final ResultFunction<Boolean> getSuppressCheck() {
        return this.suppressCheck;
    }

    public final class TouchClickListener extends DebouncedTouchListener {

        public TouchClickListener() {
            super();
        }

        @Override
        public void onTap(View view, MotionEvent motionEvent) {
            super.onTap(view, motionEvent);
            clickIfNotSuppressed(view);
        }

        public void onClick(View view) {
            clickIfNotSuppressed(view);
        }

        public final void clickIfNotSuppressed(View view) {
            // Reads the outer binder's suppress check on every event, and a true result drops the
            // click.
            if (getSuppressCheck().invoke()) {
                return;
            }
            view.performClick();
        }
    }
}
