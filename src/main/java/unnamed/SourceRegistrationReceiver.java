/*
 * Completes a suspended source registration: a result resumes the continuation with true and any
 * error with false, so registration failures reach the caller as false rather than as an
 * exception.
 */
package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class SourceRegistrationReceiver implements OutcomeReceiver {
    public final Continuation<Boolean> continuation;

    public SourceRegistrationReceiver(Continuation<? super Boolean> continuation) {
        this.continuation = (Continuation<Boolean>) continuation;
    }

    public void resumeWithFailure(Exception exception) {
        exception.getClass();
        this.continuation.resumeWith(false);
    }

    public void onError(Throwable error) {
        this.resumeWithFailure((Exception)error);
    }

    public void onResult(Object result) {
        result.getClass();
        this.continuation.resumeWith(true);
    }
}
