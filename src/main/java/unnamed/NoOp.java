/*
 * Provides a static method that performs no action when called.
 */
package unnamed;

public final class NoOp {

    /**
     * Does nothing.
     */
    public static void run() {}
}
