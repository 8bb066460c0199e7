/*
 * Lets a click reach one view inside an AlertDialog only while the skipClick predicate returns
 * false. The callback first tries to attach the guard at once and, if the view is not in the
 * dialog yet, tries again when the dialog is shown. The inner listener sends both taps and clicks
 * through one skip check before performClick.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogClickGuard implements EventCallback {
    public final int viewId;
    public final Function0<Boolean> skipClick;

    public DialogClickGuard(int viewId, Function0<Boolean> skipClick) {
        this.viewId = viewId;
        this.skipClick = skipClick;
    }

    /**
     * Returns Unit whether or not the view was found, which lets it serve as the body of the
     * show-listener lambda.
     */
    public static Unit guardDialog(DialogClickGuard guard, AlertDialog dialog) {
        if (guard.attachGuard(dialog)) {
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final int getViewId() {
        return viewId;
    }

    @Override
    public void onCallback(DialogHolder handle) {
        AlertDialog dialog = (AlertDialog) handle.getDialog();
        if (attachGuard(dialog)) {
            return;
        }
        // The view may not exist yet; try again once the dialog is ready.
        handle.addOnShowListener(() -> guardDialog(this, dialog));
    }

    // Returns false when the dialog does not contain the view yet.
    public final boolean attachGuard(AlertDialog dialog) {
        View view = dialog.findViewById(viewId);
        if (view == null) {
            return false;
        }
        // A new listener is built on each successful attach, and it replaces any touch listener
        // the view already had.
        view.setOnTouchListener(new GuardedClickListener().toAdapter());
        return true;
    }

    public final Function0<Boolean> getSkipClick() {
        return skipClick;
    }

    public final class GuardedClickListener extends DebouncedTouchListener {
        public GuardedClickListener() {
            super();
        }

        @Override
        public void onTap(View view, MotionEvent event) {
            // The base tap handling runs first, then the guarded click.
            super.onTap(view, event);
            clickIfAllowed(view);
        }

        public void onClick(View view) {
            clickIfAllowed(view);
        }

        public final void clickIfAllowed(View view) {
            // The predicate is read on every tap rather than once at attach time, so its answer
            // can change while the dialog stays open.
            if (((Boolean) getSkipClick().invoke()).booleanValue()) {
                return;
            }
            view.performClick();
        }
    }
}
