/*
 * Throws an IllegalArgumentException whose message is the prefix followed directly by the string
 * forms of both objects, with no separators.
 */
package unnamed;

public final class ErrorThrower3 {
    public static void throwIllegalArgument(String prefix, Object obj, Object obj2) {
        String message = new StringBuilder(prefix).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(message.toString());
    }
}
