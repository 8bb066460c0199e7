/*
 * Always throws IllegalStateException with the given message, so the Void result is never actually
 * returned.
 */
package unnamed;

public final class Failures {
    public static final Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
