/*
 * Raises a ClientException whose message is the prefix joined to the value, and rethrows it so
 * callers need not declare it.
 */
package unnamed;

import com.microsoft.identity.common.java.exception.ClientException;

public final class ExceptionThrower {

    public static void throwWithMessage(String messagePrefix, Object value, String errorCode) {
        try {
            throw new ClientException(errorCode, messagePrefix + value);
        } catch (Throwable thrown) {
            // The catch receives the exception created just above, and sneakyThrow's unchecked
            // generic cast lets that checked type escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
