/*
 * Toolbar action for the font context. On click it opens the font dialog, created with argument 1,
 * inside the context when that context is a FragmentActivity, and does nothing otherwise. The
 * modifier flags and the action context are unused.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FontPreloadAction extends TopTool {
    public final BarPosition contextType = BarPosition.FONT;

    @Override
    public BarPosition getMode() {
        return contextType;
    }

    @Override
    public void onClick(Context context, ActionContext eventBus, boolean isShiftDown, boolean isAltDown) {
        FragmentActivity fragmentActivity;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity == null) {
            return;
        }
        FontDlgFrag.Companion.newInstance(1).showInActivity(fragmentActivity);
    }
}
