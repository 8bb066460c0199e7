/*
 * Always throws IllegalArgumentException whose message is the given message followed by param's
 * string form ("null" for null), keeping the given cause.
 */
package unnamed;

public final class Preconditions11 {

    public static void fail(String message, Object param, Throwable cause) {
        StringBuilder messageBuilder = new StringBuilder(message);
        messageBuilder.append(param);
        throw new IllegalArgumentException(messageBuilder.toString(), cause);
    }
}
