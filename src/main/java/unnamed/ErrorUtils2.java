/*
 * Always throws an IllegalArgumentException whose message is the prefix, then the value, then a
 * closing double quote.
 */
package unnamed;

public final class ErrorUtils2 {
    public static void throwWithValue(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message.toString());
    }
}
