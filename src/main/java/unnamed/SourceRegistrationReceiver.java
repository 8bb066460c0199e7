package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Resumes with true on any result, ignoring its value. An error resumes with false, never with an
 * exception.
 */
public final class SourceRegistrationReceiver implements OutcomeReceiver {
    public final Continuation<Boolean> continuation;

    public SourceRegistrationReceiver(Continuation<? super Boolean> n) {
        this.continuation = (Continuation<Boolean>) n;
    }

    public void resumeWithFailure(Exception exception) {
        exception.getClass();
        Continuation<Boolean> n = this.continuation;
        Result.Companion companion = Result.Companion;
        n.resumeWith(false);
    }

    public void onError(Throwable error) {
        this.resumeWithFailure((Exception)error);
    }

    public void onResult(Object result) {
        // A null result throws here, and the continuation stays unresumed.
        result.getClass();
        Continuation<Boolean> n = this.continuation;
        Result.Companion companion = Result.Companion;
        n.resumeWith(true);
    }
}
