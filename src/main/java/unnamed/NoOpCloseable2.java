package unnamed;

/**
 * An AutoCloseable whose close does nothing, shared through a single INSTANCE wherever a closeable
 * is required but nothing needs to be released.
 */
public final class NoOpCloseable2 implements AutoCloseable {

    public static final NoOpCloseable2 INSTANCE = new NoOpCloseable2();

    @Override
    public void close() {
    }
}
