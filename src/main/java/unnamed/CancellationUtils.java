/*
 * Builds a CancellationException with the given message and attaches the supplied throwable as its
 * cause before returning it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationUtils {
    public static final CancellationException newCancellation(String message, Throwable cause) {
        var exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
