/*
 * Adapts a coroutine Continuation into an Android OutcomeReceiver by wrapping it in
 * ContinuationOutcomeReceiver.
 */
package unnamed;

import android.os.OutcomeReceiver;

import kotlin.coroutines.Continuation;

public final class OutcomeReceiverKt {
    public static final <R, E extends Throwable> OutcomeReceiver asOutcomeReceiver(Continuation<? super R> continuation) {
        return new ContinuationOutcomeReceiver(continuation);
    }
}
