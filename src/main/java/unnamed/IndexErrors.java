package unnamed;

/**
 * throwOutOfBounds(source, startIndex, obj, entrySize) -- throws an
 * IndexOutOfBoundsException whose message joins the given parts.
 */
public final class IndexErrors {
    public static void throwOutOfBounds(String source, int startIndex, Object obj, int entrySize) {
        throw new IndexOutOfBoundsException(source + startIndex + obj + entrySize);
    }
}
