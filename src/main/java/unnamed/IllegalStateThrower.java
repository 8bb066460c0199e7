/*
 * Always throws, wrapping the given throwable as the cause of an IllegalStateException.
 */
package unnamed;

public final class IllegalStateThrower {
    public static void rethrowAsIllegalState(Throwable throwable) {
        throw new IllegalStateException(throwable);
    }
}
