/*
 * Holds the LockView a binder is attached to; getLockView calls Objects2.throwUninitialized when
 * neither attach nor setLockView has run, and onDetach and onDestroy are empty hooks for
 * subclasses.
 */
package unnamed;

import core.writer.widget.lock.LockView;

public abstract class LockViewBinder {
    public LockView lockView;

    public final void setLockView(LockView lockView) {
        lockView.getClass();
        this.lockView = lockView;
    }

    public void attach(LockView lockView) {
        lockView.getClass();
        this.setLockView(lockView);
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }

    public final LockView getLockView() {
        LockView lockView = this.lockView;
        if (lockView == null) {
            Objects2.throwUninitialized("owner");
        }
        return lockView;
    }
}
