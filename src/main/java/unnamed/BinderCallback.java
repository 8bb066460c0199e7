/*
 * Runs once a binder connection arrives, in this order: wrap the IBinder as the review service
 * interface, register it with the helper, start the helper and clear its in-progress mark.
 * Callbacks queued in the meantime then run and the queue is emptied.
 */
package unnamed;

import android.os.IBinder;

public final class BinderCallback extends CallbackRunnable {

    public final IBinder binder;

    public final CallbackHolder holder;

    public BinderCallback(CallbackHolder holder, IBinder binder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public final void execute() {
        BundleResultListener reviewService = InAppReviewServiceStub.asInterface(binder);
        BinderHelper.register(holder.helper, reviewService);
        BinderHelper.start(holder.helper);
        BinderHelper.setInProgress(holder.helper, false);
        // Queued tasks run in list order; clearing afterwards keeps them from running again on a
        // later connection.
        for (Runnable pendingTask : BinderHelper.getPendingCallbacks(holder.helper)) {
            pendingTask.run();
        }
        BinderHelper.getPendingCallbacks(holder.helper).clear();
    }

}
