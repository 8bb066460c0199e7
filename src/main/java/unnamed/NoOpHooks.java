/*
 * Holds a single static method whose body is empty.
 */
package unnamed;

public final class NoOpHooks {

    /**
     * Does nothing.
     */
    public static void noOp() {}
}
