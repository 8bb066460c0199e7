package unnamed;

import com.microsoft.identity.common.java.exception.ClientException;

public final class ClientExceptionsKt {
    /**
     * Never returns. Throws a ClientException with errorCode and the message followed by detail.
     * The checked exception escapes undeclared through sneakyThrow.
     */
    public static void throwClientException(String message, Object detail, String errorCode) {
        try {
            throw new ClientException(errorCode, new StringBuilder(message).append(detail).toString());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
