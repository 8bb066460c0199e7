package unnamed;

import java.io.IOException;

/**
 * Throws I/O exceptions without declaring them.
 */
public final class IoExceptions3 {
    /**
     * Never returns. The message is error with code appended: "fail" and 5 give "fail5".
     */
    public static void throwIoException(String error, int code) {
        throw sneakyThrow(new IOException(new StringBuilder(error).append(code).toString()));
    }

    /**
     * Rethrows the given throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so a checked exception passes without a throws clause.
        throw (T) thrown;
    }
}
