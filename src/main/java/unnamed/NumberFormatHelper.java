/*
 * Always throws a NumberFormatException whose message is the prefix followed by the value.
 */
package unnamed;

public final class NumberFormatHelper {
    public static void throwNumberFormat(String prefix, Object value) {
        throw new NumberFormatException(new StringBuilder(prefix).append(value).toString());
    }
}
