/*
 * Runnable base that calls execute inside run and passes any Exception it throws to an optional
 * TaskCompletionSource through trySetException. Without a completion source, the exception is
 * caught and dropped; Errors are not caught.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CallbackRunnable implements Runnable {

    public final TaskCompletionSource completionSource;

    public CallbackRunnable() {
        this.completionSource = null;
    }

    public CallbackRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            fail(e);
        }
    }

    /**
     * trySetException leaves an already completed task unchanged instead of throwing.
     */
    public final void fail(Exception exception) {
        if (completionSource != null) {
            completionSource.trySetException(exception);
        }
    }

}
