/*
 * Builds a message by appending the string forms of two objects to a token, then throws it as a
 * RuntimeException that wraps the given cause.
 */
package unnamed;

public final class ExceptionHelper {
    public static void throwWithMessage(String token, Object o1, Object o2, Throwable cause) {
        String message = new StringBuilder(token)
            .append(o1)
                .append(o2)
            .toString();
        throw new RuntimeException(
            message,
            cause
        );
    }
}
