/*
 * Wraps any throwable in a RuntimeException and throws it, so callers need not declare checked
 * exceptions.
 */
package unnamed;

public final class ExceptionUtils {

    public static void rethrow(final Throwable throwable) {
        throw new RuntimeException(throwable);
    }

}
