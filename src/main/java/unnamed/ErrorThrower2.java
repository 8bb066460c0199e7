/*
 * Appends both values to the caller's builder, then throws the builder's contents as a
 * RuntimeException.
 */
package unnamed;

public final class ErrorThrower2 {
    public static void fail(StringBuilder builder, Object left, Object right) {
        builder.append(left);
        builder.append(right);
        String message = builder.toString();
        throw new RuntimeException(message);
    }
}
