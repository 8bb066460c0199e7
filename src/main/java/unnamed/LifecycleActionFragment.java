/*
 * Lifecycle observer that turns owner events into hooks. setOwner calls onAttachReady, ON_CREATE
 * runs checkReady, and the first ON_RESUME runs onResumeOnce and then any pendingAction. The
 * resumed and ready flags let runOnceOnResume and notifyReady act at most once each. An Activity
 * owner gets onReady directly, without the flag. A Fragment owner is notified only once it has a
 * view, watching the view-lifecycle LiveData if the view is not there yet.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LifecycleActionFragment extends FragmentLifecycleDelegate {
    /**
     * Run on the first resume after onResumeOnce, then dropped; later resumes never run it.
     */
    public ResultFunction<Unit> pendingAction;
    public boolean resumed;
    public boolean ready;

    public void onResumeOnce() {
    }

    public void onAttachReady() {
    }

    public void onReady() {
    }

    public final void runOnceOnResume() {
        if (this.resumed) {
            return;
        } else {
            this.resumed = true;
            this.onResumeOnce();
            ResultFunction<Unit> action = this.pendingAction;
            if (action != null) {
                action.invoke();
            }

            // Cleared even when null, so the action is never kept past the first resume.
            this.pendingAction = null;
        }
    }

    public final void notifyReady() {
        if (this.ready) {
            return;
        } else {
            this.ready = true;
            this.onReady();
        }
    }

    // For fragments, waits until the view lifecycle has reached CREATED before notifying
    public final void checkReady() {
        LifecycleOwner owner = this.getOwner();
        // This branch calls onReady without setting ready, so repeated ON_CREATE events call it
        // again.
        if (owner instanceof Activity) {
            this.onReady();
        } else if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            if (fragment.getView() != null) {
                this.notifyReady();
                return;
            }
            // There is no view yet, so the current view-lifecycle owner is checked; at CREATED or
            // later it counts as ready.
            LiveData viewLifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
            LifecycleOwner viewOwner = (LifecycleOwner) viewLifecycleOwnerLiveData.getValue();
            if (viewOwner != null) {
                Lifecycle lifecycle = viewOwner.getLifecycle();
                if (lifecycle != null) {
                    Lifecycle.State state = lifecycle.getCurrentState();
                    if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                        this.notifyReady();
                        return;
                    }
                }
            }
            // Otherwise this observer's own lifecycle scopes the observation, and each emitted
            // owner is checked by onViewLifecycleReady.
            UnaryFunction<LifecycleOwner, Unit> callback = currentOwner -> onViewLifecycleReady(owner, this, currentOwner);
            viewLifecycleOwnerLiveData.observe(this, new ObserverAdapter(callback));
        }
    }

    @Override
    public final void setOwner(LifecycleOwner owner) {
        super.setOwner(owner);
        this.onAttachReady();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
        if (event == Lifecycle.Event.ON_CREATE) {
            this.checkReady();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            this.runOnceOnResume();
        }

    }

    /**
     * Returns Unit for the Kotlin callback. A null owner, one below CREATED, or a fragment still
     * without a view does nothing, so a later emission may notify instead. The ready flag stops
     * repeat onReady calls.
     */
    public static Unit onViewLifecycleReady(LifecycleOwner owner, LifecycleActionFragment fragment, LifecycleOwner viewLifecycleOwner) {
        if (viewLifecycleOwner != null && viewLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            if (((Fragment) owner).getView() != null) {
                fragment.notifyReady();
            }
        }

        return Unit.INSTANCE;
    }
}
