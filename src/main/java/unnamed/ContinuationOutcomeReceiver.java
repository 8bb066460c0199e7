/*
 * Bridges an Android OutcomeReceiver callback into a Kotlin coroutine. Whichever of onResult or
 * onError arrives first resumes the stored continuation. The AtomicBoolean state records that an
 * outcome has arrived, so any later callback is dropped.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    public final Continuation<R> continuation;

    public ContinuationOutcomeReceiver(Continuation<? super R> continuation) {
        super(false);
        this.continuation = (Continuation<R>) continuation;
    }

    public void onError(E err) {
        // compareAndSet flips false to true for only one caller, so the continuation is resumed at
        // most once even if both callbacks fire or race across threads.
        if (compareAndSet(false, true)) {
            Continuation<R> continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ExceptionWrapperKt.wrapThrowable(err));
        }
    }

    public void onResult(R result) {
        if (compareAndSet(false, true)) {
            // The raw value is passed as the success result, while errors are wrapped before
            // resuming.
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
