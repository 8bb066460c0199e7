package unnamed;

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
            Result6.Companion companion = Result6.Companion;

            final Object o = ExceptionWrapper.wrapException(((FailedCompletion) state).cause);
            safeContinuation.resumeWith(Result6.unboxImpl(o));
            return;
        }
        SafeContinuation<T> safeContinuation2 = this.continuation;
        Result6.Companion companion2 = Result6.Companion;
        final Object o = JobStates.unboxState(state);
        safeContinuation2.resumeWith(Result6.unboxImpl(o));
    }
}
