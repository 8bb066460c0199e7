/*
 * Wraps a Unit continuation and resumes it with Unit when onCancelled is called, so cancellation
 * completes the waiter normally instead of with the throwable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Resumes the wrapped continuation with {@link Unit} when notified.
 */
public final class ResumeOnCancel extends JobAwareContinuation {
    public final Continuation<Unit> continuation;

    public ResumeOnCancel(Continuation<? super Unit> continuation) {

        this.continuation = (Continuation<Unit>) continuation;
    }

    /**
     * Reports false here, whatever the superclass does with this flag.
     */
    @Override
    public boolean isCancellable() {

        return false;
    }

    @Override
    public void onCancelled(Throwable throwable) {

        continuation.resumeWith(Unit.INSTANCE);
    }
}
