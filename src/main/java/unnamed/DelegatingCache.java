/*
 * Acts as an always-empty Cache whose puts go to a ResultStore: lookups miss, clear and trimTo do
 * nothing, and capacity and size report zero.
 */
package unnamed;

import java.util.Map;

/**
 * Cache that stores nothing itself and forwards writes to a delegate.
 */
public final class DelegatingCache implements Cache {
    public final ResultStore delegate;
    /**
     * Kept only through its setter and getter; getSize ignores it and stays 0.
     */
    public long storedSize;

    public DelegatingCache(ResultStore delegatingCache) {
        this.storedSize = 0L;
        this.delegate = delegatingCache;
    }

    @Override
    public void clear() {
    }

    @Override
    public CacheKeys.CachedValue getEntry(CacheKeys.MemoryCacheKey key) {
        return null;
    }

    @Override
    public void putEntry(CacheKeys.MemoryCacheKey key, Image colorImage,
                         Map<String, ? extends Object> extras,
                         long size) {
        // Key, image, extras and size pass through unchanged and nothing is recorded here, so
        // containsEntry stays false afterwards.
        this.delegate.put(key, colorImage, extras, size);
    }

    @Override
    public boolean containsEntry(CacheKeys.MemoryCacheKey key) {
        return false;
    }

    @Override
    public void trimTo( long size) {
    }


    @Override
    public long getCapacity() {
        return 0L;
    }

    @Override
    public void setStoredSize(long value) {
        this.storedSize = value;
    }

    @Override
    public long getStoredSize() {
        return storedSize;
    }

    @Override
    public long getSize() {
        return 0L;
    }

}
