/*
 * Static helpers that resolve an Owner2 to the Fragment, FragmentActivity or Host behind it,
 * checking the owner's own type first and then looking through a FragmentLifecycleDelegate
 * wrapper. isAlive combines asFragment and asFragmentActivity to decide whether the owner's screen
 * is still usable. whenStateAtLeast runs a block at once when the lifecycle has reached a state,
 * or defers it to a OneShotLifecycleObserver.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;

public final class ActivityResolverKt {

   /**
    * Returns the {@link Fragment} behind the owner, or null if there is none.
    */
   public static final Fragment asFragment(Owner2 owner) {
      // A direct Fragment wins; a delegate yields its wrapped fragment; any other owner gives
      // null.
      return owner instanceof Fragment ? (Fragment)owner : (owner instanceof FragmentLifecycleDelegate ? ((FragmentLifecycleDelegate)owner).getFragment() : null);
   }

   public static final FragmentActivity asFragmentActivity(Owner2 owner) {
      return owner instanceof FragmentActivity ? (FragmentActivity)owner : (owner instanceof Fragment ? ((Fragment)owner).getActivity() : (owner instanceof FragmentLifecycleDelegate ? ((FragmentLifecycleDelegate)owner).getActivity() : null));
   }

   public static final boolean isAlive(Owner2 owner) {
      if (owner == null) {
         return false;
      }
      // A delegate that has stopped observing counts as dead even if its activity is still
      // running.
      if (owner instanceof FragmentLifecycleDelegate && !((FragmentLifecycleDelegate) owner).isObserving()) {
         return false;
      }

      // For a fragment, liveness is decided by its hosting activity, not by the fragment itself.
      Fragment fragment = asFragment(owner);
      if (fragment != null) {
         return isAlive(fragment.getActivity());
      }

      Activity activity = asFragmentActivity(owner);
      // A finishing activity counts as dead, and so does an owner with no activity at all.
      return activity != null && !activity.isFinishing();
   }

   public static final Host asHost(Owner2 owner) {
      if (owner instanceof Host) {
         return (Host)owner;
      }
      // For a delegate, the fragment is tried as a Host before its activity.
      if (owner instanceof FragmentLifecycleDelegate) {
         FragmentLifecycleDelegate delegate = (FragmentLifecycleDelegate)owner;
         Fragment fragment = delegate.getFragment();
         if (fragment instanceof Host) {
            return (Host)fragment;
         }
         FragmentActivity activity = delegate.getActivity();
         if (activity instanceof Host) {
            return (Host)activity;
         }
      }
      return null;
   }

   public static final void whenStateAtLeast(Owner2 owner, final Lifecycle.State state, final Initializer<Unit> block) {
      // On a destroyed lifecycle the block is dropped and no observer is registered.
      if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
         if (owner.getLifecycle().getCurrentState().isAtLeast(state)) {
            block.invoke();
         } else {
            // Below the target state the block waits for the observer instead of running now.
            OneShotLifecycleObserver observer = new OneShotLifecycleObserver(state, null, block);
            owner.getLifecycle().addObserver(observer);
         }
      }

   }

}
