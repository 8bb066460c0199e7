package unnamed;

/**
 * An {@link AutoCloseable} whose close() declares no exception and does nothing unless overridden.
 */
public interface SilentCloseable2 extends AutoCloseable {
    @Override
    default void close() {
    }
}
