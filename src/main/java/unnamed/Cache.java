package unnamed;

/**
 * This interface represents a cache that stores and retrieves values.
 *
 * @param <T> key type
 * @param <R> result type of the stored operations
 */
public interface Cache<T, R> {

    /**
     * Retrieve the value from the cache.
     *
     * @param key the key of the value to retrieve
     * @return the operation for the key
     */
    AsyncOperation<R> fetch(T key);

    AsyncOperation<R> get(T key);

    /**
     * Save the value in the cache.
     *
     * @param key the key to associate with the value
     * @param value the value to be stored in the cache
     */
    void put(T key, AsyncOperation<R> value);

}
