package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentVisibilityKt {
    /**
     * Returns `true` when the fragment owned by `delegate` is fully visible to the user.
     *
     *
     * The function combines three different signal sources:
     *
     *  1. **Dialog visibility** – when the delegate has a `DialogFragment` with a dialog,
     * that dialog must still report `isShowing`.
     *  1. **Fragment visibility** – the underlying AndroidX `Fragment`, if any, must be added to its
     * host and marked visible.
     *  1. **Activity state** – the activity must exist, must not be finishing, and the delegate's
     * state must be at least `STARTED`.
     *
     *
     * Because all checks are executed on each call, the result always reflects the current
     * lifecycle state without caching.
     */
    public static final boolean isFragmentShowing(@NonNull FragmentLifecycleDelegate delegate) {
        // A null dialog, from a non-dialog host or a dialog not yet created, skips this check
        // instead of failing it.
        DialogFragment dialogFragment = delegate.getHostFragment() instanceof DialogFragment ? (DialogFragment) delegate.getHostFragment() : null;
        Dialog dialog = dialogFragment != null ? dialogFragment.getDialog() : null;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                return false;
            }
        }

        // With no fragment the check is skipped, and visibility rests on the activity and
        // lifecycle state alone.
        Fragment fragment = delegate.getFragment();
        if (fragment != null) {
            if (!fragment.isVisible() || !fragment.isAdded()) {
                return false;
            }
        }

        // A missing activity or a null state counts as not showing.
        Activity activity = delegate.getActivity();
        if (activity != null && !activity.isFinishing()) {
            Lifecycle.State state = delegate.getCurrentState();
            if (state != null && state.isAtLeast(Lifecycle.State.STARTED)) {
                return true;
            }
        }

        return false;
    }
}
