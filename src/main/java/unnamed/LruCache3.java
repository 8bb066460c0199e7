/*
 * Size-bounded cache over a map from newLruMapWithDefaults, where sizeOf2 gives each entry's
 * weight and size holds their sum. put adds the new weight, subtracts any replaced one, then
 * trims. trimToSize evicts the map's first entry until size fits, calling entryRemoved for each
 * eviction. A size of -1 means unknown: safeSizeOf sets it after any failure, and getSize5
 * recomputes it lazily over all entries.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public class LruCache3<K, V> {
    public final Map<K, V> map;

    public long size;

    public long maxSize;

    public LruCache3(long maxSize) {
        this.map = CollectionUtilsKt.newLruMapWithDefaults(0, 0.0F, 3, null);
        this.maxSize = maxSize;
        // A maxSize of 0 or less is rejected here, though setMaxSize does not check it.
        if (!(this.maxSize > 0)) {
            ArgumentChecks.fail("maxSize <= 0");
            throw null;
        }
    }

    public final long getMaxSize() {
        return this.maxSize;
    }

    public final void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        // Shrinking the limit evicts entries right away instead of waiting for the next put.
        trimToSize(maxSize);
    }

    public void entryRemoved(K key, V oldValue, V newValue) {
        throw null;
    }

    public long sizeOf2(K key, V value) {
        throw null;
    }

    public final V get(K key) {
        return map.get(key);
    }

    public final V put(K key, V value) {
        V previous = map.put(key, value);
        // With size 10, putting a weight-3 value over an old weight-2 value gives 13, then 11;
        // entryRemoved then sees both old and new values.
        size = getSize5() + safeSizeOf(key, value);
        if (previous != null) {
            size = getSize5() - safeSizeOf(key, previous);
            entryRemoved(key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    public final V remove(K key) {
        V previous = map.remove(key);
        if (previous != null) {
            size = getSize5() - safeSizeOf(key, previous);
            entryRemoved(key, previous, null);
        }
        return previous;
    }

    public final void trimToSize(long maxSize) {
        while (true) {
            if (getSize5() <= maxSize) {
                return;
            }
            if (map.isEmpty()) {
                // An empty map with a nonzero size means sizeOf2 reported different weights for
                // the same entries over time.
                if (getSize5() != 0) {
                    Errors3.fail("sizeOf() is returning inconsistent values");
                }
                return;
            }
            // The entry that CollectionsKt.first picks from the entry set is evicted first.
            Map.Entry<K, V> entry = (Map.Entry) CollectionsKt.first(map.entrySet());
            K key = entry.getKey();
            V value = entry.getValue();
            map.remove(key);
            size = getSize5() - safeSizeOf(key, value);
            entryRemoved(key, value, null);
        }
    }

    public final void evictAll() {
        // Size never drops below 0, so trimming to -1 evicts every entry.
        trimToSize(-1L);
    }

    // A size of -1 means it must be recomputed from the entries
    public final long getSize5() {
        long currentSize = size;
        if (currentSize == -1) {
            currentSize = computeSize();
            size = currentSize;
        }
        return currentSize;
    }

    public final long safeSizeOf(K key, V value) {
        try {
            long result = sizeOf2(key, value);
            if (result < 0) {
                throw new IllegalStateException(("sizeOf(" + key + ", " + value + ") returned a negative value: " + result).toString());
            }
            return result;
        } catch (Exception e) {
            // Marking size unknown, including for a negative weight, makes the next getSize5
            // recompute it from all entries.
            size = -1;
            throw e;
        }
    }

    public final long computeSize() {
        Set<Map.Entry<K, V>> entries = map.entrySet();
        long result = 0;
        for (Map.Entry<K, V> entry : entries) {
            result += safeSizeOf(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
