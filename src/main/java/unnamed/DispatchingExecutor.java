/*
 * Presents a coroutine context as a java.util.concurrent.Executor. Each runnable goes to the
 * context's dispatcher when the context reports that a dispatch is needed, and otherwise runs
 * directly on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final CoroutineContext context;

    public void execute(Runnable runnable) {
        CoroutineContext coroutineContextWithExtraContext = this.context;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        if (DispatchedContinuationKt.isDispatchNeededSafely(coroutineContextWithExtraContext, emptyContext)) {
            DispatchedContinuationKt.dispatchSafely(this.context, emptyContext, runnable);
        } else {
            // In this branch execute returns only after the runnable has finished.
            runnable.run();
        }
    }

    public String toString() {
        return this.context.toString();
    }

    public DispatchingExecutor(CoroutineContext context) {
        this.context = context;
    }
}
