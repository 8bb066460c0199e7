package unnamed;

import com.microsoft.identity.common.java.exception.ClientException;

public final class ClientExceptionsKt {
    /**
     * Never returns. Throws a ClientException with errorCode and the message str followed by obj.
     * The checked exception escapes undeclared through sneakyThrow.
     */
    public static void throwClientException(String str, Object obj, String errorCode) {
        try {
            throw new ClientException(errorCode, new StringBuilder(str).append(obj).toString());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
