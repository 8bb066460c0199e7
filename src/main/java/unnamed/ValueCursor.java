package unnamed;

public interface ValueCursor<T> {

    /**
     * Moves to the following element; getValue and remove then refer to it.
     */
    ValueCursor<T> next();

    /**
     * @return current value
     */
    T getValue();

    /**
     * Removes the current element.
     */
    void remove();
}
