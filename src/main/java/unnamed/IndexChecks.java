/*
 * A helper whose only method always throws IndexOutOfBoundsException with the given message.
 */
package unnamed;

public final class IndexChecks {

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
