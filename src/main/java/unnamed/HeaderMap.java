/*
 * Joins a string parameter map and a source of uploaded parts behind one PartsHolder. Every map
 * call, including getParams and toString, forwards to delegate unchanged. getParts alone reads
 * from partsSource.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HeaderMap implements PartsHolder {
    public final ParamMap delegate;
    public final MultipartSource partsSource;

    /**
     * Arguments come parts source first and map second, the reverse of the field order, so callers
     * must keep this order.
     */
    public HeaderMap(MultipartSource partsSource, ParamMap delegate) {
        this.delegate = delegate;
        this.partsSource = partsSource;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }

    @Override
    public String get(Object key) {
        return delegate.get(key);
    }

    @Override
    public String put(String key, String value) {
        return delegate.put(key, value);
    }

    @Override
    public String remove(Object key) {
        return delegate.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ? extends String> m) {
        delegate.putAll(m);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Set<String> keySet() {
        return delegate.keySet();
    }

    @Override
    public Collection<String> values() {
        return delegate.values();
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        return delegate.entrySet();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public List<String> getParams(Object key) {
        return delegate.getParams(key);
    }

    @Override
    public List<FileItem2> getParts() {
        // The parts list comes straight from partsSource, whatever the delegate map holds.
        return partsSource.getParts();
    }
}
