/*
 * Holds a static method that does nothing when called.
 */
package unnamed;

public final class NoOpKt {
    public static void doNothing() {
    }
}
