/*
 * Resumes a cancellable continuation with the parent job's final state when cancelWith runs. An
 * exceptional completion resumes it with a Result failure carrying the cause, and any other state
 * resumes it with the unboxed state. isActive always returns false.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Result;

public final class ContinuationResumer<T> extends AbstractJob {
    public final CancellableContinuationImpl<T> continuation;

    public ContinuationResumer(CancellableContinuationImpl<? super T> safeContinuation) {
        this.continuation = (CancellableContinuationImpl<T>) safeContinuation;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void cancelWith(Throwable th) {
        Object state = getParent2().getStateValue();
        if (state instanceof CompletedExceptionally) {
            CancellableContinuationImpl<T> safeContinuation = this.continuation;
            Result.Companion companion = Result.Companion;

            final Object o = ExceptionWrapper.wrapException(((CompletedExceptionally) state).cause);
            safeContinuation.resumeWith(o);
            return;
        }
        CancellableContinuationImpl<T> safeContinuation2 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        // unboxState turns the job's stored state back into the value handed to the continuation.
        final Object o = JobSupportKt.unboxState(state);
        safeContinuation2.resumeWith(o);
    }
}
