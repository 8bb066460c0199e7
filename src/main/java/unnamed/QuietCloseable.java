/*
 * AutoCloseable whose close does nothing by default and declares no checked exception.
 */
package unnamed;

public interface QuietCloseable extends AutoCloseable {
    @Override
    public default void close() {
    }
}
