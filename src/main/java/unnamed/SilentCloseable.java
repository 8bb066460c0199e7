package unnamed;

/**
 * close declares no checked exception, so try-with-resources needs no catch block.
 */
public interface SilentCloseable extends AutoCloseable {
    @Override
    default void close() {
        // intentionally does not throw checked exception
    }
}
