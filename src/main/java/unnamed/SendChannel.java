/*
 * Declares a channel's sending side: a closed check, close handlers, offer taking a Throwable
 * cause, a send that takes a Continuation, and takeValue for a single element.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel<E> {
    boolean isClosed();

    void invokeOnClose(Function1<? super Throwable, Unit> handler);

    boolean offer(Throwable cause);

    Object sendSuspend(E element, Continuation<? super Unit> continuation);

    Object takeValue(E element);

    /**
     * Bit 0 of mask replaces cause with null. A non-null marker goes to throwUnsupported, and false is
     * returned.
     */
    static boolean offerWithDefaults(SendChannel c, Throwable cause, int mask, Object marker) {
        if (marker == null) {
            // With mask 1 a call such as offerWithDefaults(c, e, 1, null) becomes c.offer(null),
            // while mask 0 passes e through as given.
            return c.offer((mask & 1) != 0 ? null : cause);
        }
        ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: close");
        return false;
    }

    public static final class ChannelDefaults {
        public static boolean offerDefault(SendChannel c, Throwable cause, int mask, Object marker) {
            // Forwards all four arguments unchanged, so callers can reach the default-argument
            // logic through this nested class.
            return SendChannel.offerWithDefaults(c, cause, mask, marker);
        }
    }
}
