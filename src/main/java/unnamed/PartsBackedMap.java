/*
 * Presents a StringMultiMap as a MultiValueMap. Every Map operation and getAll are forwarded to
 * the delegate, while getParts alone comes from the separate PartsSource. No state is kept here
 * beyond the two references, so changes made through this map land in the delegate and are visible
 * to anything else holding it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PartsBackedMap implements MultiValueMap {
    public final StringMultiMap delegate;
    public final PartsSource partsSource;

    public PartsBackedMap(PartsSource partsSource, StringMultiMap delegate) {
        this.delegate = delegate;
        this.partsSource = partsSource;
    }

    @Override // java.util.Map
    public String remove(Object key) {
        return this.delegate.remove(key);
    }

    @Override // java.util.Map
    public void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Map
    public boolean containsKey(Object key) {
        return this.delegate.containsKey(key);
    }

    @Override // java.util.Map
    public boolean containsValue(Object value) {
        return this.delegate.containsValue(value);
    }

    @Override // java.util.Map
    public Set<Map.Entry<String, String>> entrySet() {
        return this.delegate.entrySet();
    }

    @Override // MultiValueMap
    public List<String> getAll(Object key) {
        // getAll maps to the delegate's getValues, giving every value stored under the key,
        // whereas get returns only the one String the delegate's get yields.
        return this.delegate.getValues(key);
    }

    @Override // MultiValueMap
    public List<Part> getParts() {
        // Parts live outside the map entries, so size, isEmpty and clear neither count nor remove
        // them.
        return this.partsSource.getParts();
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.Map
    public Set<String> keySet() {
        return this.delegate.keySet();
    }

    @Override // java.util.Map
    public String get(Object key) {
        return this.delegate.get(key);
    }

    @Override // java.util.Map
    public void putAll(Map<? extends String, ? extends String> map) {
        this.delegate.putAll(map);
    }

    @Override // java.util.Map
    public int size() {
        return this.delegate.size();
    }

    public String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.Map
    public String put(String key, String value) {
        return this.delegate.put(key, value);
    }

    @Override // java.util.Map
    public Collection<String> values() {
        return this.delegate.values();
    }
}
