/*
 * Top-bar tool whose mode is fixed at TYPESET. A click opens a TextSettingsFragment only when the
 * given Context is a FragmentActivity and otherwise does nothing; both press flags are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class TypesetToolAction extends TopTool {
    public final BarPosition type;

    public TypesetToolAction() {
        this.type = BarPosition.TYPESET;
    }

    @Override
    public BarPosition getMode() {
        return this.type;
    }

    @Override
    public void onClick(Context ctx, ActionContext self, boolean longPress, boolean isLongPress
    ) {
        FragmentActivity activity;
        if (ctx instanceof FragmentActivity) {
            activity = (FragmentActivity) ctx;
        } else {
            activity = null;
        }

        if (activity == null) {
            return;
        }

        (new TextSettingsFragment()).showInActivity(activity);
    }
}
