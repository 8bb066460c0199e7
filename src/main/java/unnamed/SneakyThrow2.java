/*
 * Throws an InvalidKeyException without declaring it, by rethrowing it through an erased generic
 * cast.
 */
package unnamed;

import java.security.InvalidKeyException;

public final class SneakyThrow2 {
    public static void throwInvalidKey(String message) {
        try {
            throw new InvalidKeyException(message);
        } catch (Throwable throwable) {
            // sneakyRethrow never returns normally, so this throw itself is never reached.
            throw sneakyRethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
