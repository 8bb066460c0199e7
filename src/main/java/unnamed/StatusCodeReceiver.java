/*
 * Turns a measurement status callback into a Boolean resume: errors give false, and a result is
 * unboxed as a Number and compared with 1.
 */
package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;
import kotlin.Result;

public final class StatusCodeReceiver implements OutcomeReceiver {
    public final Continuation<Boolean> continuation;

    public StatusCodeReceiver(Continuation<? super Boolean> continuation) {
        this.continuation = (Continuation<Boolean>) continuation;
    }

    public void resumeWithFailure(Exception exception) {
        exception.getClass();
        this.continuation.resumeWith(false);
    }

    public void resumeWithCode(int code) {
        // Only code 1 yields true; 0 or any other code yields false.
        this.continuation.resumeWith(code == 1);
    }

    public void onError(Throwable error) {
        this.resumeWithFailure((Exception)error);
    }

    public void onResult(Object result) {
        this.resumeWithCode(((Number)result).intValue());
    }
}
