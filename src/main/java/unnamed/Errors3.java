/*
 * Throws IllegalStateException with the given message; fail never returns normally.
 */
package unnamed;

public final class Errors3 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
