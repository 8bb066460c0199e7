/*
 * Throws an IllegalArgumentException whose message joins the prefix, argument, index and count
 * with no separators.
 */
package unnamed;

public final class FormatFailures {
    public static void fail(String prefix, Object arg, Object index, Object count) {
        throw new IllegalArgumentException(prefix + arg + index + count);
    }
}
