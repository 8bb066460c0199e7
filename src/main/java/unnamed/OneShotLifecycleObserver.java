/*
 * Runs an action once, either when the owner's lifecycle state reaches targetState or when
 * targetEvent arrives, then unregisters itself. Both checks run on each callback, and clearing the
 * fields after the first match keeps the second from running the action again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class OneShotLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public Lifecycle.State targetState;
    public Lifecycle.Event targetEvent;
    public ResultFunction<Unit> action;

    public OneShotLifecycleObserver(Lifecycle.State targetState, Lifecycle.Event targetEvent, ResultFunction<Unit> action) {
        this.targetState = targetState;
        this.targetEvent = targetEvent;
        this.action = action;
    }

    /**
     * Drops the action and targets after firing, so nothing is still referenced and a later
     * callback finds nothing to run.
     */
    public final void clearFields() {
        this.targetState = null;
        this.targetEvent = null;
        this.action = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State targetState = this.targetState;
        // isAtLeast also matches any state above the target, so an owner already past the target
        // fires on its first callback.
        if (targetState != null && owner.getLifecycle().getCurrentState().isAtLeast(targetState)) {
            ResultFunction<Unit> action = this.action;
            if (action != null) {
                action.invoke();
            }
            owner.getLifecycle().removeObserver(this);
            this.clearFields();
        }

        // After the state branch has fired, targetEvent and action are both null, so this branch
        // cannot run the action a second time.
        if (this.targetEvent == event) {
            ResultFunction<Unit> action = this.action;
            if (action != null) {
                action.invoke();
            }
            owner.getLifecycle().removeObserver(this);
            this.clearFields();
        }
    }
}
