/*
 * Result store that keeps nothing: contains is always false, lookup always returns null, and store
 * and clear ignore their arguments, so callers always miss.
 */
package unnamed;

import java.util.Map;

public final class NoOpStore implements ResultStore {
    @Override
    public boolean contains(ImageMemoryCache.MemoryCacheKey memoryCacheKey) {
        return false;
    }

    @Override
    public ImageMemoryCache.CachedValue lookup(ImageMemoryCache.MemoryCacheKey memoryCacheKey) {
        return null;
    }

    @Override
    public void store(ImageMemoryCache.MemoryCacheKey memoryCacheKey, Image image, Map<String, ? extends Object> map, long j) {
    }

    @Override
    public void clear() {
    }
}
