package unnamed;

public final class ResumeOnFailure extends JobAwareContinuation {

    public final ContinuationHandle<?> result;

    public ResumeOnFailure(ContinuationHandle<?> result) {
        super();
        this.result = result;
    }

    /**
     * Cancelling the owning job cancels the continuation handle as a parent cancellation, using
     * the job's cancellation cause.
     */
    @Override
    public void onCancelled(Throwable cause) {
        ContinuationHandle<?> continuation = this.result;
        continuation.parentCancelled(continuation.getCancellationCause(this.getJob()));
    }

    @Override
    public boolean isCancellable() {
        return true;
    }
}
