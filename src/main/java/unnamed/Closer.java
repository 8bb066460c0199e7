package unnamed;

/**
 * A resource that can be closed.
 */
public interface Closer<T> {
    void close();
}
