/*
 * Singleton listener for restore-request outcomes. On failure it shows a toast and lets the task's
 * error handler claim the error. Otherwise it reports the error and records FAILED in the history.
 * On success it shows a toast, records SUCCESS with the runtime, and reschedules itself when
 * allowed.
 */
package unnamed;

public final class SyncTaskCallback extends CommandRunner<RestoreRequest, TaskResult> implements TaskScheduler.Listener {

    public static final SyncTaskCallback INSTANCE = new SyncTaskCallback();


    @Override
    public void logError(RestoreRequest sync,
        Throwable err, long timeMillis) {
        super.logError(sync, err, timeMillis);
        ResourceToaster.showToast(StringProvider.get(),
            StringIds.taskFailed, err, 0, 4, null);
        // An error the handler claims is neither reported nor recorded in the history.
        if (sync.getTask().getErrorHandler().handle(err)) {
            return;
        }

        sync.getTask().getErrorHandler().report(StringProvider.get().getString(StringIds.taskFailed), err);
        TaskHistory.get().record(
            sync.getTask(),
            TaskRecord.Status.FAILED, timeMillis);
    }

    @Override
    public void onSuccess(RestoreRequest task, TaskResult result, long runtime) {
        super.onSuccess(task, result, runtime);
        ResourceToaster.showToast(StringProvider.get(), StringIds.taskSucceeded, null, 0, 6, null);
        TaskHistory.get().record(task.getTask(), TaskRecord.Status.SUCCESS, runtime);
        requeueIfNeeded();
    }

    public final void requeueIfNeeded() {
        // Rescheduling needs both conditions: the transformer is not paused and auto-sync is
        // enabled.
        if (!PreferenceHolder.getTransformer().isPaused() && ConsentManager.INSTANCE.getUserStore().getAutoSync().isEnabled()) {
            AppServices.INSTANCE.getScheduler().schedule(this);
        }
    }
}
