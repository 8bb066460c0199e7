/*
 * Connects a ListenableFuture to a coroutine continuation. run reads the future's outcome and
 * resumes the continuation with a value, a failure, or cancellation.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;

public final class FutureCallbackRunner<T> implements Runnable {
    public final ListenableFuture<T> future;
    public final Continuation<T> continuation;

    public FutureCallbackRunner(ListenableFuture<T> future, Continuation<? super T> continuation) {
        this.future = future;
        this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public void run() {
        if (this.future.isCancelled()) {
            ((CancellableContinuation<T>) this.continuation).cancel(null);
            return;
        }
        try {
            Continuation<T> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(FuturesKt.getCompleted(this.future));
        } catch (ExecutionException e) {
            Continuation<T> continuation2 = this.continuation;
            Result.Companion companion2 = Result.Companion;
            // The continuation receives the throwable that FuturesKt.nonNullCause derives from the
            // exception, not the ExecutionException itself.
            continuation2.resumeWith(ResultKt.createFailure(FuturesKt.nonNullCause(e)));
        }
    }
}
