/*
 * Throws a ClientException from an error code and message without requiring callers to declare it.
 * The checked exception is caught immediately and passed to a generic rethrow, whose cast to a
 * type parameter lets it leave as if it were unchecked.
 */
package unnamed;

import com.microsoft.identity.common.java.exception.ClientException;

public final class ClientExceptionHelper {

    public static void throwClientException(String errorCode, String message) {
        try {
            throw new ClientException(errorCode, message);
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword here only gives the catch block a
            // terminating statement.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
