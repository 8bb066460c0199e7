/*
 * Throws an IllegalArgumentException whose message is the prefix followed by the value's string
 * form, with "null" appended for a null value.
 */
package unnamed;

public final class IllegalArgs {
    public static void fail(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }
}
