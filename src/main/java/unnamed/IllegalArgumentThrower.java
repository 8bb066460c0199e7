/*
 * Always throws an IllegalArgumentException without a message; the cause argument is ignored.
 */
package unnamed;

public final class IllegalArgumentThrower {
    public static void fail(Object cause) {
        throw new IllegalArgumentException();
    }
}
