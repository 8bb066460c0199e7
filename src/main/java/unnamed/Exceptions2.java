/*
 * Rethrows any throwable wrapped in an IllegalStateException, so callers need not declare it.
 */
package unnamed;

public final class Exceptions2 {

    public static void throwAsRuntime(Throwable exception) {
        throw new IllegalStateException(exception);
    }
}
