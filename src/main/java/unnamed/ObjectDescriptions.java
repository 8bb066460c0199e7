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
    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Returns the identity hash code of the given object as a hex string.
     */
    public static final String identityHex(Object obj) {
        // System.identityHashCode(null) is 0, so null yields "0".
        return Integer.toHexString(System.identityHashCode(obj));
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
            Result.Companion companion = Result.Companion;
            result = continuation + "@" + identityHex(continuation);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Object obj = result;
        // On failure, falls back to the fully qualified class name, "@" and the identity hex.
        if ((obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null) != null) {
            StringBuilder append = new StringBuilder().append(continuation.getClass().getName()).append('@').
                    append(identityHex(continuation));
            return append.toString();
        }
        return (String) obj;
    }
}
