/*
 * Provides one static method, noOp, that has no effect when called.
 */
package unnamed;

public final class NoOpHolder {

    public static void noOp() {
        // Does nothing.
    }

}
