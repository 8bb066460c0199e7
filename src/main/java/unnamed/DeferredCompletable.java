/*
 * Job-backed value holder that is completed once, with either a value or a failure, and is awaited
 * by consumers. The constructor attaches it under the given parent job. complete and
 * completeExceptionally both store their outcome through completeWith, and getCompleted casts the
 * stored state back to T.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.JobSupport;

public final class DeferredCompletable<T> extends JobSupport implements CompletableValue<T> {
    @Override
    public boolean supportsCompletion() {
        return true;
    }

    public DeferredCompletable(CoroutineJob job) {
        super(true);
        initParentJob(job);
    }

    @Override
    public Tagged2<T> getOnAwait() {
        Tagged2<T> result = (Tagged2<T>) getResult();
        result.getClass();
        return result;
    }

    @Override
    public Object await(Continuation<? super T> continuation) {
        Object awaitInternal = awaitInternal(continuation);
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return awaitInternal;
    }

    @Override
    public boolean completeExceptionally(Throwable cause) {
        // The cause is wrapped in HandledThrowable rather than stored raw, which keeps a failure
        // distinct from a completed value.
        return completeWith(new HandledThrowable(cause, false, 2, null));
    }

    @Override
    public T getCompleted() {
        return (T) getState();
    }

    @Override
    public boolean complete(T value) {
        return completeWith(value);
    }
}
