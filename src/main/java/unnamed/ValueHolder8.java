package unnamed;

public interface ValueHolder8<T> extends a8a<T>, MutableEventFlow<T> {

    /**
     * Equality test between two values, decided by the implementation.
     */
    boolean valuesEqual(T e, T value);

    void setValue(T value);

    @Override
    T getValue();

}
