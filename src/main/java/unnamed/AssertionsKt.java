/*
 * Throws a RuntimeException whose message is the prefix followed by the message's string form.
 */
package unnamed;

public final class AssertionsKt {
    public static void fail(String prefix, Object message) {
        throw new RuntimeException(new StringBuilder(prefix).append(message).toString());
    }
}
