/*
 * Hands requests to start and stop work for a DelegateHolder to a TaskExecutor, which invokes the
 * WorkProcessor.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerScheduler implements WorkListener {
    public final WorkProcessor processor;
    public final TaskExecutor executor;

    public WorkerScheduler(WorkProcessor processor, TaskExecutor executor) {
        // Each getClass() call acts as a null check and throws NullPointerException on a null
        // argument.
        processor.getClass();
        executor.getClass();
        this.processor = processor;
        this.executor = executor;
    }

    @Override
    public void execute(DelegateHolder mWorkManagerImpl, int action) {
        mWorkManagerImpl.getClass();
        // A stop request passes the processor, the holder, false and the action code to
        // StopWorkRunnable.
        this.executor.execute(new StopWorkRunnable(this.processor, mWorkManagerImpl, false, action));
    }

    @Override
    public void executeWithParams(DelegateHolder delegateHolder, WorkerParameters.RuntimeExtras forWorkerParams) {

        // The lambda defers runWorker, so the processor starts the work with the given runtime
        // extras when the executor runs it.
        executor.execute(() -> runWorker(this, delegateHolder, forWorkerParams));
    }


    public static void runWorker(WorkerScheduler scheduler, DelegateHolder delegateHolder, WorkerParameters.RuntimeExtras workerParams) {
        scheduler.processor.startWork(delegateHolder, workerParams);
    }
}
