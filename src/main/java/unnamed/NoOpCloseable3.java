package unnamed;

/**
 * AutoCloseable whose close does nothing by default.
 */
public interface NoOpCloseable3 extends AutoCloseable {
    /**
     * Declares no checked exception, so try-with-resources needs no catch.
     */
    @Override
    default void close() {
    }
}
