/*
 * Bridges a ListenableFuture to a Kotlin Continuation. When run, it resumes the continuation with
 * the future's outcome: a cancelled future resumes it as cancelled, and a value resumes it
 * normally. An ExecutionException resumes it with the unwrapped cause as a failure.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;

public final class FutureResumer<T> implements Runnable {
    public final ListenableFuture<T> future;
    public final Continuation<T> continuation;

    public FutureResumer(ListenableFuture<T> future, Continuation<? super T> continuation) {
      this.future = future;
      this.continuation = (Continuation<T>) continuation;
    }

    @Override
    public void run() {
      if (this.future.isCancelled()) {
        Continuation.Companion.resumeCancelled(this.continuation, null, 1, null);
      } else {
        try {
          Continuation continuation = this.continuation;
          // The value is read through AbstractResolvableFuture.const__2; only ExecutionException
          // is caught here, so other exceptions propagate out of run.
          Object result = AbstractResolvableFuture.const__2(this.future);
          continuation.resumeWith(result);
        } catch (ExecutionException e) {
          Continuation continuation = this.continuation;
          Throwable cause = ExceptionUnwrapper.unwrap(e);
          continuation.resumeWith(ExceptionWrapper.wrapException(cause));
        }
      }

    }
  }
