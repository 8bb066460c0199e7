/*
 * Makes close a no-op that declares no checked exception.
 */
package unnamed;

public interface AutoCloseableDefaults extends AutoCloseable {
	@Override
	default void close() {
	}
}
