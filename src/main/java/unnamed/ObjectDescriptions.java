package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * Helpers that build short textual descriptions of objects.
 */
public final class ObjectDescriptions {

    /**
     * Throws NullPointerException on a null receiver.
     */
    public static final String simpleClassName(Object value) {
        return value.getClass().getSimpleName();
    }

    /**
     * Returns the identity hash code of the given object as a hex string.
     */
    public static final String identityHex(Object value) {
        // System.identityHashCode(null) is 0, so null yields "0".
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Describes a continuation as its toString plus identity hex; if toString fails,
     * the class name is used instead.
     */
    public static final String safeToString(Continuation<?> continuation) {
        Object result;
        // Dispatched continuations return their own toString with no identity suffix.
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        // Concatenation calls toString, which may throw, and the exception is captured as a failed
        // Result.
        try {
            result = continuation + "@" + identityHex(continuation);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // On failure, falls back to the fully qualified class name, "@" and the identity hex.
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            return new StringBuilder().append(continuation.getClass().getName()).append('@').
                    append(identityHex(continuation)).toString();
        }
        return (String) result;
    }
}
