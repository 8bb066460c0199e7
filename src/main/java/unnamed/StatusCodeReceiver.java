package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Turns the status callback into a Boolean result. A failure resumes with false, never with an
 * exception.
 */
public final class StatusCodeReceiver implements OutcomeReceiver {
    public final Continuation<Boolean> continuation;

    public StatusCodeReceiver(Continuation<? super Boolean> n) {
        this.continuation = (Continuation<Boolean>) n;
    }

    public void resumeWithFailure(Exception exception) {
        exception.getClass();
        Continuation<Boolean> n = this.continuation;
        Result.Companion companion = Result.Companion;
        n.resumeWith(false);
    }

    public void resumeWithCode(int num) {
        Continuation<Boolean> n = this.continuation;
        Result.Companion companion = Result.Companion;
        // Only status code 1 counts as available; every other code gives false.
        n.resumeWith(num == 1);
    }

    public void onError(Throwable error) {
        this.resumeWithFailure((Exception)error);
    }

    public void onResult(Object result) {
        this.resumeWithCode(((Number)result).intValue());
    }
}
