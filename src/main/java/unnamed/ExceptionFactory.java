package unnamed;

import java.io.IOException;

/**
 * Helpers that build an exception with a message and attach a cause. The constructors set no
 * cause, so the single allowed initCause call succeeds.
 */
public class ExceptionFactory {
    public static IllegalArgumentException createIllegalArgumentException(String str, Throwable th) {
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(str);
        illegalArgumentException.initCause(th);
        return illegalArgumentException;
    }

    public static IllegalStateException createIllegalStateException(String str, Throwable th) {
        IllegalStateException illegalStateException = new IllegalStateException(str);
        illegalStateException.initCause(th);
        return illegalStateException;
    }

    public static IOException createIOException(String str, Throwable th) {
        IOException iOException = new IOException(str);
        iOException.initCause(th);
        return iOException;
    }
}
