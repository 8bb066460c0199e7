/*
 * Decides whether a fragment-backed screen is visible by checking, in order, that any dialog is
 * showing, that any fragment is visible and added, that the activity is alive, and that the
 * lifecycle is at least STARTED.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentVisibility {
    public static final boolean isFragmentVisible(FragmentLifecycleBridge bridge) {
        bridge.getClass();
        DialogFragment fragmentManagerOwner = bridge.getFragmentManagerOwner();
        Dialog dialog = null;
        if (fragmentManagerOwner != null) {
            dialog = fragmentManagerOwner.getDialog();
        }
        // A missing dialog owner or dialog passes; only a dialog that exists but is not showing
        // returns false.
        if (dialog != null && !dialog.isShowing()) {
            return false;
        }
        // A null fragment also passes. In contrast, the activity and the lifecycle state below
        // must both be non-null.
        Fragment fragment = bridge.getFragment();
        if (fragment != null && (!fragment.isVisible() || !fragment.isAdded())) {
            return false;
        }
        Activity activity = bridge.getActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Lifecycle.State lifecycle = bridge.getLifecycleState();
        if (lifecycle == null || !lifecycle.isAtLeast(Lifecycle.State.STARTED)) {
            return false;
        }
        return true;
    }
}
