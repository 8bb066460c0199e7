/*
 * Fans lifecycle events out to a collection of LifecycleCallbacks2. Each of onEnter, onExit and
 * onSuspend first runs the interface default for itself, then calls the same method on every
 * registered callback in getItems order, with the same dialog.
 */
package unnamed;

public final class CompositeLifecycle2 extends ItemCollection<LifecycleCallbacks2> implements LifecycleCallbacks2 {
    public CompositeLifecycle2() {
        super(false, 1, null);
    }

    @Override
    public void onEnter(DialogFragmentBase dlg) {
        LifecycleCallbacks2.super.onEnter(dlg);
        for (LifecycleCallbacks2 callback : getItems()) {
            callback.onEnter(dlg);
        }
    }

    @Override
    public void onExit(DialogFragmentBase dlg) {
        LifecycleCallbacks2.super.onExit(dlg);
        for (LifecycleCallbacks2 callback : getItems()) {
            callback.onExit(dlg);
        }
    }

    @Override
    public void onSuspend(DialogFragmentBase dlg) {
        LifecycleCallbacks2.super.onSuspend(dlg);
        for (LifecycleCallbacks2 callback : getItems()) {
            callback.onSuspend(dlg);
        }
    }
}
