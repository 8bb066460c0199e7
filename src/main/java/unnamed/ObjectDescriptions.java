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
    public static final String simpleClassName(Object $this$simpleClassName) {
        return $this$simpleClassName.getClass().getSimpleName();
    }

    /**
     * Returns the identity hash code of the given object as a hex string.
     */
    public static final String identityHex(Object $this$identityHex) {
        // System.identityHashCode(null) is 0, so null yields "0".
        return Integer.toHexString(System.identityHashCode($this$identityHex));
    }

    /**
     * Describes a continuation as its toString plus identity hex; if toString fails,
     * the class name is used instead.
     */
    public static final String safeToString(Continuation<?> $this$safeToString) {
        Object result;
        // Dispatched continuations return their own toString with no identity suffix.
        if ($this$safeToString instanceof DispatchedContinuation) {
            return $this$safeToString.toString();
        }
        // Concatenation calls toString, which may throw, and the exception is captured as a failed
        // Result.
        try {
            Result.Companion companion = Result.Companion;
            result = $this$safeToString + "@" + identityHex($this$safeToString);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Object obj = result;
        // On failure, falls back to the fully qualified class name, "@" and the identity hex.
        if ((obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null) != null) {
            StringBuilder append = new StringBuilder().append($this$safeToString.getClass().getName()).append('@').
                    append(identityHex($this$safeToString));
            return append.toString();
        }
        return (String) obj;
    }
}
