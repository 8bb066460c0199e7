/*
 * Throws IllegalArgumentException whose message is the given prefix followed directly by left and
 * then right, with no separators between them.
 */
package unnamed;

public final class ArgumentChecks4 {

    public static void failWith(String message, Object left, Object right) {
        StringBuilder b = new StringBuilder(message).append(left).append(right);

        throw new IllegalArgumentException(b.toString());
    }
}
