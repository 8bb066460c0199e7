package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationUtilsKt {

    /**
     * Unchecked cast. No type check happens at runtime.
     */
    public static final <T> Continuation<T> castToContinuation(Continuation<? super T> $this$castToContinuation) {
        return (Continuation<T>) $this$castToContinuation;
    }

    public static final void requireNotNullContinuation(Continuation<?> $this$requireNotNullContinuation) {
        // No-op.
    }

    public static final void requireNotNullReceiver(Continuation<?> $this$requireNotNullReceiver) {
        // No-op.
    }
}
