/*
 * An empty static method, used as a call that has no effect.
 */
package unnamed;

public final class NoOps {
    public static void doNothing() {
    }
}
