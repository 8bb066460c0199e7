package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class EyeProtectionFeature extends ItemClickHandler {

    public final BarPosition type;
    public final TreeNode settings;

    public EyeProtectionFeature() {
        this.type = BarPosition.EYE_PROTECTION;
        this.settings = NavigationTree.instance.getEyeProtection();
    }

    @Override
    public BarPosition createViewModel() {
        return this.type;
    }

    @Override
    public void dispatchEvent(Context context, ActionContext settings, boolean z, boolean z2) {
        FragmentActivity activity = null;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        FragmentActivity activity2 = activity;
        if (activity2 == null) {
            return;
        }
        TutorialFragment.instance.show(activity2);
    }

    @Override
    public TreeNode getDecoration() {
        return this.settings;
    }
}
