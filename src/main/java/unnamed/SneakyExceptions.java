/*
 * Throws an IOException whose message joins two values, without any throws clause.
 */
package unnamed;

import java.io.IOException;

public final class SneakyExceptions {
    public static void throwIoError(Object firstPart, Object secondPart) {
        try {
            throw new IOException("" + firstPart + secondPart);
        } catch (Throwable throwable) {
            // Rethrows the checked exception without declaring it.
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so no checked declaration is needed, and the
     * erased cast rethrows the IOException as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
