/*
 * Wraps an AbstractFutureTask in a synchronizer that records an owning thread. setOwner stores
 * that thread, and toString shows the wrapped task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final AbstractFutureTask task;

    public OwnedTask(AbstractFutureTask task) {
        this.task = task;
    }

    /**
     * This is a static helper so that callers can reach the protected setExclusiveOwnerThread.
     */
    public static void setOwner(OwnedTask ownedTask, Thread thread) {
        ownedTask.setExclusiveOwnerThread(thread);
    }

    // Only tracks the owning thread; running it does nothing
    @Override
    public final void run() { }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
