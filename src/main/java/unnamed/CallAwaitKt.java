/*
 * Turns a callback-based Task3 call into a suspending function. awaitResponse builds a cancellable
 * continuation and links its cancellation to call.cancel(). It then registers a ResponseCallback
 * whose failure branch or response branch resumes that continuation. The caller gets the
 * ReadRequest at once if a callback has already run, or the suspended marker until one does.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Result;

public final class CallAwaitKt {
    public static final Object awaitResponse(Task3 call, Continuation<? super ReadRequest> continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuation resumable = cancellableContinuation;
        // Ties the continuation to the caller's job so that cancelling the job reaches the handler
        // registered next.
        cancellableContinuation.initCancellability();
        cancellableContinuation.invokeOnCancellation(new Function1() {
            public final void onCancelled(Throwable cause) {
                // Cancelling the coroutine aborts the underlying call.
                call.cancel();
            }

            @Override
            public Object invoke(Object cause) {
                onCancelled((Throwable) cause);
                return Unit.INSTANCE;
            }
        });
        call.addCallback(new ResponseCallback() {
            @Override
            public void onFailure(Task3 call, IOException e) {
                Continuation awaiting = resumable;
                Result.Companion companion = Result.Companion;
                // The IOException becomes the failure value handed to resumeWith.
                Object result = ExceptionWrapperKt.wrapThrowable(e);
                awaiting.resumeWith(result);
            }

            @Override
            public void onResponse(Task3 call, ReadRequest response) {
                // The response is passed together with ResponseBodyCloser, which quietly closes
                // that response when it is invoked.
                resumable.resumeWithBody(response, ResponseBodyCloser.instance);
            }
        });
        // If a callback has already resumed, getResult returns the value or throws the failure;
        // otherwise it returns the coroutine-suspended marker that is checked next.
        Object result = cancellableContinuation.getResult();
        if (result == SuspendUtils.getCoroutineSuspended()) {
            ContinuationKt.checkNotNullSuspend(continuation);
        }
        return result;
    }
}
