/*
 * Appends index then size to message, with no separator, and throws IllegalArgumentException
 * carrying the result.
 */
package unnamed;

public final class Failures2 {
    public static void fail(StringBuilder message, Object index, Object size) {
        message.append(index);
        message.append(size);
        throw new IllegalArgumentException(message.toString());
    }
}
