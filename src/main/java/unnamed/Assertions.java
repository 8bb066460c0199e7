/*
 * Provides fail, which always throws an AssertionError carrying the given message object.
 */
package unnamed;

public final class Assertions {
    public static void fail(Object message) {
        throw new AssertionError(message);
    }
}
