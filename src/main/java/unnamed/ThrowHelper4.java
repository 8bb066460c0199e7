/*
 * Throws IllegalArgumentException whose message is message, value and upperBound joined with no
 * separators.
 */
package unnamed;

public final class ThrowHelper4 {
    public static void fail(String message, Object value, Object upperBound) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(upperBound).toString());
    }
}
