/*
 * Builds a message from the text, value and tag and throws it as an IllegalStateException.
 */
package unnamed;

public final class ErrorsKt {
    public static void fail(String message, Object value, Object tag) {
        String text = new StringBuilder(message).append(value).append(tag).toString();
        throw new IllegalStateException(text.toString());
    }
}
