/*
 * Static factories that build a DriverConnectionPool and pass each argument through unchanged.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPool;

public final class ConnectionPools {
    public static final ConnectionPool createPool(PropertyLookup lookup, String tag, int busyTimeoutMs, int readerConcurrency, int sleepInterval) {
        return new DriverConnectionPool(lookup, tag, busyTimeoutMs, readerConcurrency, sleepInterval);
    }

    /**
     * Leaves out reader concurrency and sleep interval, so the pool's own constructor decides
     * them.
     */
    public static final ConnectionPool createSimplePool(PropertyLookup lookup, String tag, int busyTimeoutMs) {
        return new DriverConnectionPool(lookup, tag, busyTimeoutMs);
    }

}
