/*
 * Top-bar tool in the text-alignment position whose click shows an AlignmentSettingsFragment. It
 * is shown only when the context is a FragmentActivity, because its support fragment manager is
 * needed. With any other context the click does nothing, and both boolean flags are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class TextAlignmentAction extends TopTool {
    public final BarPosition alignment = BarPosition.TEXT_ALIGNMENT;

    @Override
    public BarPosition getMode() {
        return alignment;
    }

    @Override
    public void onClick(Context context, ActionContext requestChain, boolean longPress, boolean delayed) {
        FragmentActivity fragmentActivity = null;
        if (context instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) context;
        }
        if (fragmentActivity != null) {
            new AlignmentSettingsFragment().show(fragmentActivity.getSupportFragmentManager(), null);
        }
    }
}
