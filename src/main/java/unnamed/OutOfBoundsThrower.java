/*
 * Joins prefix, first, infix and second into one message and throws IndexOutOfBoundsException with
 * it, so the method never returns normally.
 */
package unnamed;

public final class OutOfBoundsThrower {
    public static void throwIndexError(String prefix, int first, Object infix, int second) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(first).append(infix).append(second).toString());
    }
}
