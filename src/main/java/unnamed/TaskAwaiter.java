/*
 * Turns a Play services Task into a Kotlin suspend call. A finished task returns its result or
 * throws its failure at once. Otherwise the caller's coroutine is suspended, and a completion
 * listener resumes it later. A cancelled task cancels the coroutine. When a
 * CancellationTokenSource is given, cancelling the coroutine cancels that source too.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskAwaiter {

    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        return awaitWithCancellation(task, null, continuation);
    }

    public static final <T> Object awaitWithCancellation(Task<T> task, CancellationTokenSource cancellationTokenSource,
            Continuation<? super T> continuation) {
        try {
            // The exception is checked first, then cancellation; only a task with neither returns
            // its result directly.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableContinuationImpl handle = new CancellableContinuationImpl<>(CoroutinesKt.intercepted(continuation), 1);
            CancellableContinuation resumable = handle;
            handle.initCancellability();
            task.addOnCompleteListener(DirectExecutor2.INSTANCE, new OnCompleteListener<T>() {
                @Override
                public final void onComplete(Task<T> completedTask) {
                    Exception failure = completedTask.getException();
                    // An exception takes priority. Without one, a cancelled task cancels the
                    // continuation with no cause, and any other outcome resumes it with the task's
                    // result.
                    if (failure == null) {
                        boolean canceled = completedTask.isCanceled();
                        CancellableContinuation<T> target = resumable;
                        if (canceled) {
                            target.cancel(null);
                            return;
                        }
                        ResultBox.Companion companion = ResultBox.Companion;
                        target.resumeWith(ResultBox.of(completedTask.getResult()));
                        return;
                    }
                    Continuation failed = resumable;
                    ResultBox.Companion companion = ResultBox.Companion;
                    // The failure is wrapped by FailureFactory, so the resumed caller sees it
                    // thrown.
                    failed.resumeWith(ResultBox.of(FailureFactory.create(failure)));
                }
            });
            // Without a token source, no cancellation callback is registered.
            if (cancellationTokenSource != null) {
                handle.invokeOnCancellation(new CancellationCallback() {
                    @Override
                    public Object invoke(Object o) {
                        onCancel((Throwable) o);
                        return Unit.INSTANCE;
                    }

                    public final void onCancel(Throwable cause) {
                        cancellationTokenSource.cancel();
                    }
                });
            }
            // Yields the suspension marker if the task is still running, or the value if the
            // continuation was already resumed; the probe runs only in the suspended case.
            Object result = handle.getResult();
            if (result == CoroutineBase.getCOROUTINE_SUSPENDED()) {
                ContinuationUtilsKt.probeCoroutineSuspended(continuation);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
