package unnamed;

public interface ReadOnlyList<T> extends Iterable<T>, IterableMarker {
    T get(int i);

    int indexOf(T t);

    boolean isEmpty();

    /**
     * Defined through isEmpty, so implementations need only supply that.
     */
    default boolean isNotEmpty() {
        return !isEmpty();
    }

    T elementAt(int i);

    int size();
}
