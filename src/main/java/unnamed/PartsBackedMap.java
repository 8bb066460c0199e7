package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every map operation and toString go to delegate. Only getParts reads partsSource, so writes
 * through this map never change the parts.
 */
public class PartsBackedMap implements MultiValueMap {
    public final StringMultiMap delegate;
    public final PartsSource partsSource;

    public PartsBackedMap(PartsSource partsSource, StringMultiMap delegate) {
        this.delegate = delegate;
        this.partsSource = partsSource;
    }

    @Override // java.util.Map
    public String remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Map
    public void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        return this.delegate.containsValue(obj);
    }

    @Override // java.util.Map
    public Set<Map.Entry<String, String>> entrySet() {
        return this.delegate.entrySet();
    }

    /**
     * Returns every value stored for the key, whereas get returns a single value.
     */
    @Override // MultiValueMap
    public List<String> getAll(Object obj) {
        return this.delegate.getValues(obj);
    }

    @Override // MultiValueMap
    public List<Part> getParts() {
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
    public String get(Object obj) {
        return this.delegate.get(obj);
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
    public String put(String str, String str2) {
        return this.delegate.put(str, str2);
    }

    @Override // java.util.Map
    public Collection<String> values() {
        return this.delegate.values();
    }
}
