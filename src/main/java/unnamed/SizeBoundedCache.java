package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Cache whose entries are evicted, eldest first, once the summed entry sizes exceed the maximum size.
 */
public class SizeBoundedCache<K, V> {
    public final Map<K, V> map;

    /** Size of this cache in units, or -1 when it has to be recomputed. Not necessarily the number of elements. */
    public long currentSize;

    /** The maximum size of the cache. */
    public long maxSize;

    /**
     * @param maxSize the maximum size of the cache; must be greater than 0
     */
    public SizeBoundedCache(long maxSize) {
        this.maxSize = maxSize;
        this.map = CollectionCopies.createAccessOrderMap(0, 0.0F, 3, null);
        if (maxSize <= 0L) {
            Errors2.fail("maxSize <= 0");
            throw null;
        }
    }

    public final V remove(K k) {
        V v = map.remove(k);
        if (v != null) {
            currentSize = size() - safeSizeOf(k, v);
            entryRemoved(k, v, null);
        }
        return v;
    }

    /**
     * Returns the maximum allowed size of the cache, in units.
     */
    public final long getMaxSize() {
        return maxSize;
    }

    public final long safeSizeOf(K k, V v) {
        try {
            long sizeOf2 = sizeOf2(k, v);
            if (sizeOf2 >= 0) {
                return sizeOf2;
            }
            throw new IllegalStateException(("sizeOf(" + k + ", " + v + ") returned a negative value: " + sizeOf2).toString());
        } catch (Exception e) {
            currentSize = -1L;
            throw e;
        }
    }

    /** Called for every entry that was removed or replaced; subclasses supply the behaviour. */
    public void entryRemoved(K k, V v, V v2) {
        throw null;
    }

    public final void resize(long j) {
        this.maxSize = j;
        trimToSize(j);
    }

    /**
     * Returns the current sum of the sizes of all the elements in the cache.
     */
    public final long size() {
        long j = currentSize;
        if (j == -1) {
            j = computeSize();
            currentSize = j;
        }
        return j;
    }

    /** Returns the size of an entry; subclasses supply the behaviour. */
    public long sizeOf2(K k, V v) {
        throw null;
    }

    public final void trimToSize(long maxSize) {
        while (size() > maxSize) {
            if (this.map.isEmpty()) {
                if (size() != 0) {
                    StateErrors.fail("sizeOf() is returning inconsistent values");
                    return;
                }
                return;
            }
            Map.Entry<K, V> eldest = CollectionUtils4.first(this.map.entrySet());
            K key = eldest.getKey();
            V value = eldest.getValue();
            this.map.remove(key);
            currentSize = size() - safeSizeOf(key, value);
            entryRemoved(key, value, null);
        }
    }

    public final void evictAll() {
        trimToSize(-1);
    }

    public final V put(K k, V v) {
        V put = map.put(k, v);
        currentSize = size() + safeSizeOf(k, v);
        if (put != null) {
            currentSize = size() - safeSizeOf(k, put);
            entryRemoved(k, put, v);
        }
        trimToSize(maxSize);
        return put;
    }

    /**
     * @throws IllegalStateException if sizeOf() returns a negative number for any key/value pairs
     */
    public final long computeSize() {
        long j = 0;
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<K, V> entry = it.next();
            j += safeSizeOf(entry.getKey(), entry.getValue());
        }
        return j;
    }

    /**
     * Returns the value cached for the key, or null if there is none.
     */
    public final V get(K k) {
        return map.get(k);
    }
}
