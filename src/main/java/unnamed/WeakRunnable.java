/*
 * A delayed task that holds its target only through a WeakReference. When onTimeout fires,
 * onTarget runs only if the target has not been garbage collected, so a pending task never keeps
 * its target alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakRunnable<RefType> extends DelayedHandler {
    public final WeakReference<RefType> reference;

    public abstract void onTarget(RefType target);

    @Override
    public final void onTimeout() {
        RefType target = reference.get();
        if (target != null) {
            onTarget(target);
        }
    }

    public WeakRunnable(RefType target) {
        super(null, 1, null);
        reference = new WeakReference<>(target);
    }
}
