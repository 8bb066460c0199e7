/*
 * Wraps any throwable in an unchecked IllegalArgumentException and throws it.
 */
package unnamed;

public final class ThrowUtil2 {

    public ThrowUtil2() {
        super();
    }

    public static void rethrow(Throwable e) {
        throw new IllegalArgumentException(e);
    }
}
