/*
 * Holds one static method, noop, which does nothing when called.
 */
package unnamed;

public final class NoOpHelper3 {
    public static void noop() {
    }
}
