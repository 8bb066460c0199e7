/*
 * Bridges a result callback to a coroutine continuation. Each onResult call resumes the stored
 * continuation with an Outcome built from the response code and the data.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeCallback implements ResultCallback8 {
    public final Continuation<Outcome> continuation;

    public ResumeCallback(Continuation<? super Outcome> continuation2) {
        this.continuation = (Continuation<Outcome>) continuation2;
    }

    @Override
    public final void onResult(BillingResponseCodeReader response, String data) {
        Outcome result;
        // An OK code with data gives Success carrying that data, and OK with null data gives
        // Empty. Any other code gives Failure holding the whole response, whatever the data.
        if (data != null && response.readResponse() == StatusCode.OK) {
            Continuation continuation2 = this.continuation;
            Result3.Companion companion = Result3.Companion;
            result = new Outcome.Success(data);
            continuation2.resumeWith(Result3.unboxImpl(result));

            return;
        }
        if (response.readResponse() == StatusCode.OK) {
            Continuation continuation2 = this.continuation;
            Result3.Companion companion = Result3.Companion;
            result = (Outcome)(Outcome.Empty.INSTANCE);
            continuation2.resumeWith(Result3.unboxImpl(result));
        } else {
            Continuation continuation2 = this.continuation;
            Result3.Companion companion = Result3.Companion;
            result = new Outcome.Failure(response);
            continuation2.resumeWith(Result3.unboxImpl(result));
        }
    }
}
