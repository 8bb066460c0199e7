/*
 * Toolbar entry for the eye-protection mode: a click opens the tutorial screen. Its badge comes
 * from the eye-protection node of the navigation tree. Both the mode and the badge node are fixed
 * at construction.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class EyeProtectionFeature extends TopTool {

    public final BarPosition type;
    public final TreeNode settings;

    public EyeProtectionFeature() {
        this.type = BarPosition.EYE_PROTECTION;
        // The node is fetched once here, so later badge lookups reuse this instance.
        this.settings = NavigationTree.INSTANCE.getEyeProtection();
    }

    @Override
    public BarPosition getMode() {
        return this.type;
    }

    @Override
    public void onClick(Context context, ActionContext settings, boolean z, boolean z2) {
        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        FragmentActivity activity2 = activity;
        // Clicks are ignored unless the context is a FragmentActivity, which the tutorial launcher
        // needs.
        if (activity2 == null) {
            return;
        }
        TutorialFragment.launcher.show(activity2);
    }

    @Override
    public TreeNode getBadgeModel() {
        return this.settings;
    }
}
