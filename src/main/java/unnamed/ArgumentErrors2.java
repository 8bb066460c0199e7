/*
 * Formats the message with its arguments and always throws it as an IllegalArgumentException.
 */
package unnamed;

public final class ArgumentErrors2 {
    public static void throwIllegalArgument(String string, Object[] objArr) {
        throw new IllegalArgumentException(String.format(string, objArr));
    }
}
