package unnamed;

/**
 * Runs action at most once, when the lifecycle check against targetState passes or when
 * targetEvent arrives, then unregisters itself.
 */
public final class OneShotLifecycleObserver implements androidx.lifecycle.class_ {
    public androidx.lifecycle.this_.new_ targetState;
    public androidx.lifecycle.this_.for_ targetEvent;
    public ResultFunction<Unit> action;

    public OneShotLifecycleObserver(androidx.lifecycle.this_.new_ targetState, androidx.lifecycle.this_.for_ targetEvent, ResultFunction<Unit> action) {
        this.targetState = targetState;
        this.targetEvent = targetEvent;
        this.action = action;
    }

    public final void clearFields() {
        this.targetState = null;
        this.targetEvent = null;
        this.action = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, androidx.lifecycle.this_.for_ event) {
        androidx.lifecycle.this_.new_ targetState = this.targetState;
        if (targetState != null && owner.getLifecycle().new__3().new__3(targetState)) {
            ResultFunction<Unit> action = this.action;
            if (action != null) {
                action.invoke();
            }
            owner.getLifecycle().case__3(this);
            // Clearing makes targetEvent null, so the event branch below cannot run the action
            // again in the same call.
            this.clearFields();
        }

        if (this.targetEvent == event) {
            ResultFunction<Unit> action = this.action;
            if (action != null) {
                action.invoke();
            }
            owner.getLifecycle().case__3(this);
            this.clearFields();
        }
    }
}
