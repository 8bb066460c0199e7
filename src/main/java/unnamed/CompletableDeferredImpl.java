/*
 * Holds a single result that can be supplied once, either as a value or as a failure, on top of
 * the coroutine job machinery. complete and completeExceptionally both go through
 * makeCompletingOnce, so only the first of them takes effect and a later call returns false. await
 * suspends through awaitInternal until that final state is set, and getCompleted then reads the
 * stored value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletedExceptionally;

public final class CompletableDeferredImpl<T> extends JobSupport implements CompletableDeferred<T> {
    public CompletableDeferredImpl(Job parent) {
        // Passing true starts the job active, so it can be completed right away.
        super(true);
        initParentJob(parent);
    }

    @Override
    public boolean completeExceptionally(Throwable cause) {
        return makeCompletingOnce(new CompletedExceptionally(cause, false));
    }

    @Override
    public boolean complete(T value) {
        return makeCompletingOnce(value);
    }

    @Override
    public Object await(Continuation<? super T> continuation) {
        Object object = awaitInternal((Continuation)continuation);
        CoroutineBase.suspended();
        return object;
    }

    @Override
    public boolean onCancelComplete() {
        return true;
    }

    @Override
    public T getCompleted() {
        return (T)this.getCompletedInternal();
    }
}
