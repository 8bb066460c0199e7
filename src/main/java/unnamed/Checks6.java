/*
 * Throws an IllegalArgumentException whose message joins both arguments, with null shown as
 * "null".
 */
package unnamed;

public final class Checks6 {
    public static void throwIllegalArgument(Object obj, Object suffix) {
        String msg = "" + obj + suffix;
        throw new IllegalArgumentException(msg.toString());
    }
}
