/*
 * Builds a CancellationException carrying both a message and a cause, because that exception's
 * constructor accepts only the message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationExceptionsKt {
    public static final CancellationException createCancellationException(String msg, Throwable cause) {
        CancellationException cancellationException = new CancellationException(msg);
        cancellationException.initCause(cause);
        return cancellationException;
    }
}
