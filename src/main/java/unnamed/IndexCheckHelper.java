/*
 * Throws an IndexOutOfBoundsException whose message joins the six arguments in order with no
 * separators, so any spacing has to be inside the arguments.
 */
package unnamed;

public final class IndexCheckHelper {
    public static void throwIndexOutOfBounds(String reason, int index, Object item, int size0, Object item0, int position) {
        throw new IndexOutOfBoundsException(new StringBuilder(reason).append(index).append(item).append(size0).append(item0).append(position).toString());
    }
}
