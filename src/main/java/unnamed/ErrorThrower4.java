/*
 * Appends the message to the caller's builder, which changes it, then throws IllegalStateException
 * with the builder's whole text.
 */
package unnamed;

public final class ErrorThrower4 {
    public static void fail(StringBuilder builder, Object message) {
        builder.append(message);
        String messagenew = builder.toString();
        throw new IllegalStateException(messagenew);
    }
}
