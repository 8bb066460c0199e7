/*
 * Suspends a coroutine until an OkHttp call completes, enqueuing it through Firebase Performance's
 * OkHttp wrapper. Cancelling the coroutine cancels the call. A network failure resumes with the
 * wrapped IOException, and a response resumes with CloseResponseCallback so the response can be
 * closed if it is not consumed.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Result;

public final class HttpAwaitKt {
    public static final Object awaitResponse(okhttp3.Call call, Continuation<? super Response2> continuation) {
        CancellableContinuationImpl safe = new CancellableContinuationImpl(CoroutinesKt.intercepted(continuation), 1);
        Continuation resultCont = safe;
        // Cancellability is set up before the cancel hook is registered and before the call is
        // enqueued.
        safe.initCancellability();
        safe.invokeOnCancellation(new Function1() {
            @Override
            public Object invoke(Object o) {
                onCancel((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void onCancel(Throwable th) {
                call.cancel();
            }
        });
        FirebasePerfOkHttpClient.enqueue(call, new HttpCallback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Continuation cont = resultCont;
                Result.Companion companion = Result.Companion;
                // Resumes with a failure Result built from the IOException, so the awaiting
                // coroutine throws it.
                cont.resumeWith(ExceptionWrapper.wrapException(e));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response2 response) {
                resultCont.resume(response, CloseResponseCallback.INSTANCE);
            }
        });
        // Returns the suspension marker if no callback has fired yet; otherwise it returns the
        // response or throws the failure.
        Object result = safe.getOrThrow();
        if (result == CoroutineBase.suspended()) {
            ContinuationUtilsKt.requireNotNullReceiver(continuation);
        }
        return result;
    }
}
