/*
 * Static helpers that build an IllegalArgumentException, IllegalStateException or IOException with
 * a message and an attached cause, and return it so the caller throws it.
 */
package unnamed;

import java.io.IOException;

public class ExceptionFactory {
    public static IllegalArgumentException createIllegalArgumentException(String message, Throwable cause) {
        // initCause attaches the cause because only the message constructor is used; on a fresh
        // exception it cannot hit the already-set case, and a null cause is accepted.
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
        illegalArgumentException.initCause(cause);
        return illegalArgumentException;
    }

    public static IllegalStateException createIllegalStateException(String message, Throwable cause) {
        IllegalStateException illegalStateException = new IllegalStateException(message);
        illegalStateException.initCause(cause);
        return illegalStateException;
    }

    public static IOException createIOException(String message, Throwable cause) {
        IOException iOException = new IOException(message);
        iOException.initCause(cause);
        return iOException;
    }
}
