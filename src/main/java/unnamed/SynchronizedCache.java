/*
 * Puts a memory cache and a second result store behind one lock, so every operation is serialized.
 * Writes go only to the memory cache, while reads try it first and fall back to the second store.
 * clear empties both, and the size, count, limit and trim calls touch only the memory cache.
 */
package unnamed;

public final class SynchronizedCache implements CacheKeys {
    public final Cache memoryCache;

    public final ResultStore diskCache;
    /**
     * Guards both stores; each method holds it for its whole access.
     */
    public final Object lock;

    public SynchronizedCache(Cache cacheAdapter, ResultStore getCache){
        this.memoryCache = cacheAdapter;
        this.diskCache = getCache;
        lock = new Object();
    }

    @Override
    public void write(CacheKeys.MemoryCacheKey key, CacheKeys.CacheEntry value){
        synchronized (lock){
            long size = value.getImage().getSize();
            // A size of zero is accepted; a negative size such as -1 throws IllegalStateException
            // and nothing is stored.
            if (size >= 0){
                memoryCache.put(key, value.getImage(),
                        value.getMetadata(), size);
            } else {
                throw new IllegalStateException(
                        ("Image size must be non-negative: " + size).toString());
            }
        }
    }

    @Override
    public long getEntryCount(){
        long count;
        // Reads are also taken under the lock so they are consistent with concurrent writes and
        // trims.
        synchronized (lock){
            count = memoryCache.getEntryCount();
        }
        return count;
    }

    @Override
    public void clear(){
        synchronized (lock){
            memoryCache.clear();
            diskCache.clear();
        }
    }

    @Override
    public long getMaxSize() {
        long size;
        synchronized (lock) {
            size = memoryCache.getMaxSize();
        }

        return size;
    }

    @Override
    public CacheKeys.CacheEntry read(CacheKeys.MemoryCacheKey key){
        CacheKeys.CacheEntry value;
        synchronized (this.lock){
            value = this.memoryCache.get(key);
            // Fall back to the second store.
            if (value == null) value = this.diskCache.lookup(key);

            /* An entry whose image isn't shareable is removed once it has been read. */
            if (value != null
                    && !value.getImage().isShareable()){
                // remove runs while the lock is already held; Java monitors are reentrant, so its
                // own synchronized block does not deadlock.
                this.remove(key);
            }
        }
        return value;
    }

    @Override
    public long getSize(){
        long size;

        synchronized (lock) {
            size = this.memoryCache.getSize();
        }

        return size;
    }

    @Override
    public boolean remove(CacheKeys.MemoryCacheKey key){
        boolean removedFromMemory;
        boolean removedFromDisk;
        synchronized (lock) {
            removedFromMemory = memoryCache.remove(key);
            removedFromDisk = diskCache.contains(key);
        }

        return removedFromMemory || removedFromDisk;
    }

    @Override
    public void setMaxSize(long value){
        synchronized (lock) {
            this.memoryCache.setMaxSize(value);
        }
    }

    @Override
    public void trimTo(long size){
        synchronized (lock) {
            this.memoryCache.trimTo(size);
        }
    }
}
