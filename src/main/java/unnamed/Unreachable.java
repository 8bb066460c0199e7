/*
 * Throws an AssertionError, for code paths that must never run.
 */
package unnamed;

public final class Unreachable {
    public static void throwUnreachable() {
        throw new AssertionError();
    }
}
