package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class FontPreloadAction extends Action2 {
    public final ContextType contextType = ContextType.FONT;

    @Override // unnamed.Action2
    public ContextType createViewModel() {
        return contextType;
    }

    @Override // unnamed.Action2
    public void dispatchEvent(Context context, ActionContext eventBus, boolean isShiftDown, boolean isAltDown) {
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
