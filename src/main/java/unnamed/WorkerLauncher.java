/*
 * Runs work starts and stops on the SchedulerProvider instead of the calling thread. startWork
 * forwards the key and runtime extras to the delegate's process. stopWork wraps the delegate, key
 * and reason in a StopWorkRunnable, passing false for its flag.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkerLauncher implements Handler2 {
    public final ExecutionProcessor delegate;
    public final SchedulerProvider executor;

    public WorkerLauncher(ExecutionProcessor delegate, SchedulerProvider executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void stopWork(TaskKey key, int reason) {
        this.executor.execute(new StopWorkRunnable(this.delegate, key, false, reason));
    }

    @Override
    public void startWork(TaskKey key, WorkerParameters.RuntimeExtras options) {

        this.executor.execute(() -> runStart(this, key, options));
    }

    public static void runStart(
            WorkerLauncher launcher,
            TaskKey key,
            WorkerParameters.RuntimeExtras options
    ) {
        launcher.delegate.process(key, options);
    }
}
