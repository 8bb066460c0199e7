package unnamed;

import kotlin.Result;

public final class ContinuationResumer<T> extends AbstractJob {
    public final SafeContinuation<T> continuation;

    public ContinuationResumer(SafeContinuation<? super T> safeContinuation) {
        this.continuation = (SafeContinuation<T>) safeContinuation;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void cancelWith(Throwable th) {
        Object state = getParent2().getStateValue();
        if (state instanceof FailedCompletion) {
            SafeContinuation<T> safeContinuation = this.continuation;
            Result.Companion companion = Result.Companion;

            final Object o = ExceptionWrapper.wrapException(((FailedCompletion) state).cause);
            safeContinuation.resumeWith(o);
            return;
        }
        SafeContinuation<T> safeContinuation2 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        final Object o = JobStates.unboxState(state);
        safeContinuation2.resumeWith(o);
    }
}
