/*
 * Throws a checked IOException from a method that declares no checked exceptions.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptions2 {

    public static void throwIoException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw here only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the IOException itself reaches the caller
        // unchanged.
        throw (T) thrown;
    }
}
