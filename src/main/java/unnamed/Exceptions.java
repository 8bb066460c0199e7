/*
 * Throws an IOException from a method that does not declare it. It builds the message from prefix
 * plus value, then rethrows through an unchecked generic cast.
 */
package unnamed;

import java.io.IOException;

public final class Exceptions {

    public static void throwIoException(String prefix, Object value) {
        try {
            String message = (new StringBuilder(prefix)).append(value).toString();
            throw new IOException(message);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The outer throw only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
