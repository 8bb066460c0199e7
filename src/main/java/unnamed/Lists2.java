package unnamed;

/**
 * Wraps an enum array in an immutable list type after a null check on the array.
 */
public final class Lists2 {

    public static final <E extends Enum<E>> EnumList<E> asImmutableList(E[] es) {
        es.getClass();
        return new EnumList2<>(es);
    }
}
