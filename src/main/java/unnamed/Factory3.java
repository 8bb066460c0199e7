package unnamed;

/**
 * Factory creating {@code T} instances.
 */
public interface Factory3<T> {

    /**
     * Creates a new instance of the given class.
     *
     * @param requestedClassT the {@link Class} to use for creating the instance.
     */
    T create(Class<? extends T> requestedClassT);
}
