/*
 * Adapts a Map to Cache2 by forwarding each operation straight to the map given to the
 * constructor. The reference is kept, so changes show in both, and keys returns the map's live key
 * set.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public final class MapAdapter<K, V> implements Cache2<K, V> {
    public final Map<K, V> map;

    public MapAdapter(Map<K, V> pool) {
        this.map = pool;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public Collection<K> keys() {
        return this.map.keySet();
    }

    @Override
    public V get(K key) {
        return this.map.get(key);
    }

    @Override
    public void put(K key, V value) {
        this.map.put(key, value);
    }

    @Override
    public V remove(K key) {
        return this.map.remove(key);
    }
}
