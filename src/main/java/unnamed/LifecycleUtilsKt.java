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
    public static Fragment getFragment(LifecycleProvider $this$fragment) {
        if ($this$fragment instanceof Fragment) {
            return (Fragment) $this$fragment;
        }

        if ($this$fragment instanceof FragmentLifecycleBridge) {
            return ((FragmentLifecycleBridge) $this$fragment).getFragment();
        }

        return null;
    }

    /**
     * Determine whether the {@link Fragment} or {@link Activity} behind this provider is active.
     *
     * @param $this$isActive the {@link Fragment} or {@link Activity} to evaluate.
     * @return {@code true} if its containing {@link Activity} exists and is not finishing;
     *         {@code false} for a {@code null} argument.
     */
    public static boolean isActive(LifecycleProvider $this$isActive) {
        if ($this$isActive == null) {
            return false;
        }

        // A bridge not registered with its owner counts as inactive, even if its fragment or
        // activity is still alive.
        if ($this$isActive instanceof FragmentLifecycleBridge
            && !((FragmentLifecycleBridge) $this$isActive).isRegisteredWithOwner()) {
            return false;
        }

        // For a fragment its activity decides. A detached fragment has a null activity, and the
        // recursive call returns false for null.
        Fragment fragment = getFragment($this$isActive);
        if (fragment != null) {
            return isActive(fragment.getActivity());
        }

        // Otherwise the host activity must exist and must not be finishing.
        Activity activity = getHostActivity($this$isActive);
        return activity != null && !activity.isFinishing();
    }

    /**
     * Runs the given {@code block} right away if the lifecycle is at least in the given {@code state};
     * otherwise hands it to an observer added to the lifecycle. Does nothing once the lifecycle is destroyed.
     *
     * @param $this$whenStateAtLeast The provider of the lifecycle to check.
     * @param state                  the minimum state
     * @param block                  The block to run when lifecycle is at least in {@code state} state
     */
    public static void whenStateAtLeast(LifecycleProvider $this$whenStateAtLeast,
            Lifecycle.State state,
            Initializer<Unit> block
    ) {
        // A destroyed lifecycle never reaches the requested state again, so the block is dropped
        // instead of being observed.
        if ($this$whenStateAtLeast.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        // At or past the state, the block runs synchronously on the calling thread.
        if ($this$whenStateAtLeast.getLifecycle().getCurrentState().isAtLeast(state)) {
            block.invoke();
            return;
        }

        // Otherwise the block is deferred to a WhenStateCoroutine handed to the lifecycle through
        // for__4.
        $this$whenStateAtLeast.getLifecycle().addObserver(new WhenStateCoroutine(state, null, block));
    }

    /**
     * Attempts to obtain the {@link FragmentActivity} instance associated with the given {@link LifecycleProvider}.
     *
     * @param $this$hostActivity the input object that may be an {@link Activity} or {@link Fragment} or a
     *                           {@link FragmentLifecycleBridge}.
     * @return the associated {@link FragmentActivity}, or {@code null} if there is none.
     */
    public static FragmentActivity getHostActivity(LifecycleProvider $this$hostActivity) {
        if ($this$hostActivity instanceof FragmentActivity) {
            return (FragmentActivity) $this$hostActivity;
        }

        // Fragment.getActivity returns null for a detached fragment, so this branch can also yield
        // null.
        if ($this$hostActivity instanceof Fragment) {
            return ((Fragment) $this$hostActivity).getActivity();
        }

        if ($this$hostActivity instanceof FragmentLifecycleBridge) {
            return ((FragmentLifecycleBridge) $this$hostActivity).getActivity();
        }

        return null;
    }

    /**
     * Finds the {@link Host} for this {@link LifecycleProvider}: the provider itself, or the fragment
     * or activity of a {@link FragmentLifecycleBridge}.
     *
     * @param $this$findOwner the provider to look up.
     * @return the {@link Host} instance, or {@code null} if there is none.
     */
    public static Host findOwner(LifecycleProvider $this$findOwner) {
        // The provider itself is tried first. For a bridge the fragment is tried before the
        // activity, and other providers give null.
        if ($this$findOwner instanceof Host) {
            return (Host) $this$findOwner;
        }

        if ($this$findOwner instanceof FragmentLifecycleBridge) {
            FragmentLifecycleBridge bridge = (FragmentLifecycleBridge) $this$findOwner;
            Fragment localObject = bridge.getFragment();
            if (localObject instanceof Host) {
                return (Host) localObject;
            }

            FragmentActivity secondLocalObject = bridge.getActivity();
            if (secondLocalObject instanceof Host) {
                return (Host) secondLocalObject;
            }
        }

        return null;
    }
}
