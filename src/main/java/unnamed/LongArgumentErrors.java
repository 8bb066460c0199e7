/*
 * Always throws IllegalArgumentException whose message joins name and long value without a
 * separator, e.g. "n", 3 gives "n3".
 */
package unnamed;

public final class LongArgumentErrors {
    public static void fail(String name, long value) {
        String message = new StringBuilder(name).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }
}
