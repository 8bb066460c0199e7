/*
 * Executor that forwards work to a delegate after wrapping each task, so an exception thrown by a
 * task is logged under the Executor tag instead of escaping into the delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor backgroundExecutor) {
        this.delegate = backgroundExecutor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable runnable;

        public SafeRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Exception e) {
                TagLogger.logError("Executor", "Background execution failure.", e);
            }
        }
    }
}
