package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a continuation with the outcome of a finished future.
 */
public final class FutureCallbackRunner<T> implements Runnable {
    public final ListenableFuture<T> future;
    public final Continuation<T> continuation;

    public FutureCallbackRunner(ListenableFuture<T> future, Continuation<? super T> continuation) {
        this.future = future;
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public void run() {
        // Checked first, so a cancelled future cancels the continuation instead of resuming it.
        if (this.future.isCancelled()) {
            ((CancellableContinuation<T>) this.continuation).cancel(null);
            return;
        }
        try {
            Continuation<T> continuation = this.continuation;
            Result6.Companion companion = Result6.Companion;
            continuation.resumeWith(Result6.of(FuturesKt.getCompleted(this.future)));
        } catch (ExecutionException e) {
            Continuation<T> continuation2 = this.continuation;
            Result6.Companion companion2 = Result6.Companion;
            continuation2.resumeWith(Result6.of(ResultKt.createFailure(FuturesKt.nonNullCause(e))));
        }
    }
}
