/*
 * Throws IllegalArgumentException whose message is the prefix followed by the value.
 */
package unnamed;

public final class RangeErrorsKt {
    public static void throwRangeError(String prefix, long value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }
}
