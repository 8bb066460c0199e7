/*
 * Builds Room connection pools backed by ConnectionPoolImpl2, either with priority, timeout and
 * queue-size settings or with only a maximum size.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPool;

public final class ConnectionPoolFactory {
    public static final ConnectionPool createPool(ConnectionFactory2 factory, String name, int priority, int timeout, int queueSize) {
        return new ConnectionPoolImpl2(factory, name, priority, timeout, queueSize);
    }

    public static final ConnectionPool createSimplePool(ConnectionFactory2 factory, String name, int maxSize) {
        return new ConnectionPoolImpl2(factory, name, maxSize);
    }
}
