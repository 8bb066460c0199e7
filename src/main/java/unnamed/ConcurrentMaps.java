/*
 * Builds concurrent maps, each a new ConcurrentHashMap sized by the caller's initial capacity.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMaps {

    public static final <K, V> Map<K, V> createConcurrentMap(int initialCapacity) {
        return new ConcurrentHashMap<>(initialCapacity);
    }
}
