/*
 * Ends a suspended registration that carried an InputEvent, resuming the waiting continuation with
 * true on any non-null result and with false when the platform reports an error, instead of
 * rethrowing it.
 */
package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class SourceRegistrationWithEventReceiver implements OutcomeReceiver {
    public final Continuation<Boolean> continuation;

    public SourceRegistrationWithEventReceiver(Continuation<? super Boolean> continuation) {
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
