package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;

/**
 * Helpers for lifecycle providers that may be activities, fragments or fragment bridges.
 */
public final class LifecycleUtilsKt {

    /**
     * A Fragment is returned as itself and a bridge yields its wrapped fragment. Any other
     * provider, including an activity, gives null.
     */
    public static Fragment getFragment(LifecycleProvider provider) {
        if (provider instanceof Fragment) {
            return (Fragment) provider;
        }

        if (provider instanceof FragmentLifecycleBridge) {
            return ((FragmentLifecycleBridge) provider).getFragment();
        }

        return null;
    }

    /**
     * Determine whether the {@link Fragment} or {@link Activity} behind this provider is active.
     *
     * @param provider the {@link Fragment} or {@link Activity} to evaluate.
     * @return {@code true} if its containing {@link Activity} exists and is not finishing;
     *         {@code false} for a {@code null} argument.
     */
    public static boolean isActive(LifecycleProvider provider) {
        if (provider == null) {
            return false;
        }

        // A bridge not registered with its owner counts as inactive, even if its fragment or
        // activity is still alive.
        if (provider instanceof FragmentLifecycleBridge
            && !((FragmentLifecycleBridge) provider).isRegisteredWithOwner()) {
            return false;
        }

        // For a fragment its activity decides. A detached fragment has a null activity, and the
        // recursive call returns false for null.
        Fragment fragment = getFragment(provider);
        if (fragment != null) {
            return isActive(fragment.getActivity());
        }

        // Otherwise the host activity must exist and must not be finishing.
        Activity activity = getHostActivity(provider);
        return activity != null && !activity.isFinishing();
    }

    /**
     * Runs the given {@code block} right away if the lifecycle is at least in the given {@code state};
     * otherwise hands it to an observer added to the lifecycle. Does nothing once the lifecycle is destroyed.
     *
     * @param provider The provider of the lifecycle to check.
     * @param state                  the minimum state
     * @param block                  The block to run when lifecycle is at least in {@code state} state
     */
    public static void whenStateAtLeast(LifecycleProvider provider,
            Lifecycle.State state,
            Initializer<Unit> block
    ) {
        // A destroyed lifecycle never reaches the requested state again, so the block is dropped
        // instead of being observed.
        if (provider.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        // At or past the state, the block runs synchronously on the calling thread.
        if (provider.getLifecycle().getCurrentState().isAtLeast(state)) {
            block.invoke();
            return;
        }

        // Otherwise the block is deferred to a WhenStateCoroutine handed to the lifecycle through
        // for__4.
        provider.getLifecycle().addObserver(new WhenStateCoroutine(state, null, block));
    }

    /**
     * Attempts to obtain the {@link FragmentActivity} instance associated with the given {@link LifecycleProvider}.
     *
     * @param provider the input object that may be an {@link Activity} or {@link Fragment} or a
     *                           {@link FragmentLifecycleBridge}.
     * @return the associated {@link FragmentActivity}, or {@code null} if there is none.
     */
    public static FragmentActivity getHostActivity(LifecycleProvider provider) {
        if (provider instanceof FragmentActivity) {
            return (FragmentActivity) provider;
        }

        // Fragment.getActivity returns null for a detached fragment, so this branch can also yield
        // null.
        if (provider instanceof Fragment) {
            return ((Fragment) provider).getActivity();
        }

        if (provider instanceof FragmentLifecycleBridge) {
            return ((FragmentLifecycleBridge) provider).getActivity();
        }

        return null;
    }

    /**
     * Finds the {@link Host} for this {@link LifecycleProvider}: the provider itself, or the fragment
     * or activity of a {@link FragmentLifecycleBridge}.
     *
     * @param provider the provider to look up.
     * @return the {@link Host} instance, or {@code null} if there is none.
     */
    public static Host findOwner(LifecycleProvider provider) {
        // The provider itself is tried first. For a bridge the fragment is tried before the
        // activity, and other providers give null.
        if (provider instanceof Host) {
            return (Host) provider;
        }

        if (provider instanceof FragmentLifecycleBridge) {
            FragmentLifecycleBridge bridge = (FragmentLifecycleBridge) provider;
            Fragment fragment = bridge.getFragment();
            if (fragment instanceof Host) {
                return (Host) fragment;
            }

            FragmentActivity activity = bridge.getActivity();
            if (activity instanceof Host) {
                return (Host) activity;
            }
        }

        return null;
    }
}
