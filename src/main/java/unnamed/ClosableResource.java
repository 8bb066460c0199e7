package unnamed;

/**
 * An {@link AutoCloseable} whose close does nothing by default.
 */
public interface ClosableResource extends AutoCloseable {

    @Override
    default void close() {
    }
}
