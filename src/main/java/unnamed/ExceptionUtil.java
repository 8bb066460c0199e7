/*
 * Throws IllegalArgumentException with the message followed by the four values appended.
 */
package unnamed;

public final class ExceptionUtil {
    public static void throwIllegalArgument(String message, Object v1, Object v2, Object v3, Object v4) {
        message = message + v1 + v2 + v3 + v4;
        throw new IllegalArgumentException(message);
    }
}
