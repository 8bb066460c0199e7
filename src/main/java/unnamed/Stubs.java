/*
 * Holds a single static method that does nothing.
 */
package unnamed;

public final class Stubs {

    public static void noop() {
    }

}
