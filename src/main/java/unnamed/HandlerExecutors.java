package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Adapts an Android Handler to Executor by posting each runnable to the handler's queue. A false
 * return from Handler.post, which happens when its Looper is quitting, becomes a
 * RejectedExecutionException.
 */
public final class HandlerExecutors {
    public static Executor fromHandler(final Handler handler) {
        return new HandlerExecutor(handler);
    }

    public static class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(Handler handler) {
            // A null handler fails at construction instead of on the first execute.
            this.handler = java.util.Objects.requireNonNull(handler);
        }

        @Override
        public void execute(final Runnable runnable) {
            // A null runnable throws NullPointerException before anything is posted.
            if (!this.handler.post(java.util.Objects.requireNonNull(runnable))) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }
}
