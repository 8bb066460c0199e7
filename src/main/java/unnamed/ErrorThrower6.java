/*
 * Always throws a RuntimeException whose message is msg followed by value, wrapping cause.
 */
package unnamed;

public final class ErrorThrower6 {
    public static void throwWithMessage(String msg, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(msg).append(value).toString(), cause);
    }
}
