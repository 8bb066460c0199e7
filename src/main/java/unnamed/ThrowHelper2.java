package unnamed;

/** Helper for throwing {@link IllegalArgumentException}s whose message concatenates the arguments. */
public final class ThrowHelper2 {

    /**
     * The message is the prefix followed directly by the three values, with no separators.
     */
    public static void fail(String prefix, int first, Object middle, int last) {
        throw new IllegalArgumentException(new StringBuilder(prefix)
                .append(first).append(middle).append(last)
                .toString());
    }
}
