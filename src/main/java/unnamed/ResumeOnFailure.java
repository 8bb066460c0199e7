/*
 * Passes a job's cancellation on to a cancellable continuation as a parent cancellation, using the
 * cause worked out from the job instead of the cause passed in.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeOnFailure extends JobAwareContinuation {

    public final CancellableContinuationImpl<?> result;

    public ResumeOnFailure(CancellableContinuationImpl<?> result) {
        super();
        this.result = result;
    }

    @Override
    public void onCancelled(Throwable cause) {
        CancellableContinuationImpl<?> continuation = this.result;
        continuation.parentCancelled(continuation.getCancellationCause(this.getJob()));
    }

    @Override
    public boolean isCancellable() {
        return true;
    }
}
