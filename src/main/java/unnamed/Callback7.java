package unnamed;

/**
 * Callback of a single parameter.
 *
 * @param <T> type of the argument of the callback.
 */
public interface Callback7<T> {

    /**
     * Invokes the callback with the specified value.
     *
     * @param value the parameter of the callback.
     */
    void invoke(T value);
}
