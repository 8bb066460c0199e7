/*
 * A Map from key to value that also records, for each key, every value ever put under it. A first
 * put sets the single value in map, and later puts only add to the key's list in multiValues.
 * Every standard Map query and view reads only the single-value map. getValues is the only access
 * to the lists. clear and remove keep the two maps in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MultiValueMap<T> extends CharScanner implements Map<T, T> {
    public Map<T, List<T>> multiValues;
    public Map<T, T> map;

    public MultiValueMap() {
        this.multiValues = new HashMap<>();
        this.map = new HashMap<>();
    }

    @Override
    public void clear() {
        this.multiValues.clear();
        this.map.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public Set<Map.Entry<T, T>> entrySet() {
        return this.map.entrySet();
    }

    public List<T> getValues(Object key) {
        // Returns null for a key that was never put, or that was removed.
        return this.multiValues.get(key);
    }

    @Override
    public T get(Object key) {
        return this.map.get(key);
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Set<T> keySet() {
        return this.map.keySet();
    }

    @Override
    public T put(T key, T value) {
        // The list is fetched before the single value so that both maps are checked for this key.
        var values = this.multiValues.get(key);
        T existing = this.map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            this.multiValues.put(key, values);
        }

        values.add(value);
        // Only the first value is kept as the key's main value. Example: put(k, a) gives list [a]
        // and k→a and returns null. Then put(k, b) gives list [a, b], k stays mapped to a, and the
        // call returns null again.
        if (existing == null) {
            return this.map.put(key, value);
        } else {
            return null;
        }
    }

    @Override
    public void putAll(Map<? extends T, ? extends T> source) {
        Iterator<? extends T> keyIterator = source.keySet().iterator();

        while(true) {
            T key;
            T value;
            do {
                if (!keyIterator.hasNext()) {
                    return;
                }

                key = keyIterator.next();
                value = source.get(key);
            } while(value == null);

            this.put(key, value);
        }
    }

    @Override
    public T remove(Object key) {
        // Both the value list and the single value are dropped. The return value is the first
        // value that was put for the key.
        this.multiValues.remove(key);
        return this.map.remove(key);
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Collection<T> values() {
        return this.map.values();
    }
}
