/*
 * Lets callers raise an IOException with the given message without declaring it, by rethrowing it
 * through a generic cast that the compiler does not check.
 */
package unnamed;

import java.io.IOException;

public final class Exceptions5 {
    public static void throwUnchecked(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            // rethrow never returns normally; its RuntimeException return type exists only so this
            // throw statement compiles.
            throw rethrow(thrown);
        }
    }

    // Throws the checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
