package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class TextAlignmentAction extends TopTool {
    public final EditorMode alignment = EditorMode.TEXT_ALIGNMENT;

    @Override
    public EditorMode getPosition() {
        return alignment;
    }

    @Override
    public void execute(Context context, ActionContext requestChain, boolean z, boolean z2) {
        // The settings open only when the context is a FragmentActivity. Any other context,
        // including null, does nothing.
        FragmentActivity fragmentActivity = null;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        }
        if (fragmentActivity != null) {
            new AlignmentSettingsFragment().show(fragmentActivity);
        }
    }
}
