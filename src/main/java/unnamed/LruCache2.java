/*
 * Wraps a LinkedHashMap in access order, so get and put move an entry to the end and entries
 * iterates from least to most recently used. This class itself never evicts entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LruCache2<K, V> {

    public final LinkedHashMap<K, V> map;

    public LruCache2(int initialCapacity, float loadFactor) {
        // The third argument, true, selects access order instead of insertion order.
        map = new LinkedHashMap<>(initialCapacity, loadFactor /*, accessOrder = */ , true);
    }

    /**
     * A null key or value throws NullPointerException before the map is touched; the return value
     * is the previous value for the key, or null.
     */
    public final V put(K k, V v) {
        k.getClass();
        v.getClass();
        return map.put(k, v);
    }

    public final V remove(K k) {
        k.getClass();
        return map.remove(k);
    }

    public final V get(K k) {
        k.getClass();
        return map.get(k);
    }

    public final Set<Map.Entry<K, V>> entries() {
        // This is the map's live entry view, not a copy.
        Set<Map.Entry<K, V>> set = map.entrySet();
        set.getClass();
        return set;
    }

    public final boolean isEmpty() {
        return map.isEmpty();
    }

}
