/*
 * Keeps a cached TaskBatch and swaps it on refresh: the current batch goes back to the owner's
 * pool and a new one comes from a BufferPool2 built lazily from the owner's provider. refresh acts
 * only when a batch is already cached.
 */
package unnamed;

public abstract class LazyResourceHolder implements AutoCloseable {
    public final Object lock;
    public volatile BufferPool2 provider;
    public volatile TaskBatch cached;
    public final long expiryMillis;

    public final ResourceOwner owner;

    public LazyResourceHolder(ResourceOwner owner, long expiry) {
        this.owner = owner;
        expiryMillis = expiry;
        lock = new Object();
    }

    @Override
    public void close() {
    }

    public final void refresh() {
        TaskBatch current = cached;
        if (current != null) {
            owner.pool.release(current);
            BufferPool2 pool = provider;

            // Double-checked creation: provider is volatile and is read again under the lock, so
            // threads that race here build only one BufferPool2.
            if (pool == null) {
                synchronized (lock) {
                    if ((pool = provider) == null) {
                        pool = new BufferPool2(owner.provider);
                        provider = pool;
                    }
                }
            }

            cached = pool.acquire();
        }
    }
}
