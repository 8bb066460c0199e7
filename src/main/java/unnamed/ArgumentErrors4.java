/*
 * Gives callers a helper that always throws IllegalArgumentException, ignoring the passed value.
 */
package unnamed;

public final class ArgumentErrors4 {
    public static void fail(Object failureValue) {
        throw new IllegalArgumentException();
    }
}
