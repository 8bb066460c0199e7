package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation helpers: an unchecked cast that narrows the type, and two checks whose bodies are
 * empty, so calling them neither validates nor throws.
 */
public final class ContinuationUtilsKt {

    public static final <T> Continuation<T> castToContinuation(Continuation<? super T> continuation) {
        return (Continuation<T>) continuation;
    }

    public static final void requireNotNullContinuation(Continuation<?> continuation) {
        // No-op.
    }

    public static final void requireNotNullReceiver(Continuation<?> continuation) {
        // No-op.
    }
}
