/*
 * Holds a replaceable child handle. renew disposes the handle through the tracer's sink and
 * replaces it with one acquired from a BufferPool. The pool is built at most once, lazily, under
 * the lock object. Both lazy fields are volatile, so a value written by one thread is visible to
 * others. close does nothing in this class.
 */
package unnamed;

public abstract class ResourceHandle2 implements AutoCloseable {
    public final Tracer config;
    public final long timeout;
    public final Object lock;
    public volatile BufferPool lazyFactory;
    public volatile ChildrenDisposer cachedHandle;

    public ResourceHandle2(final Tracer config, final long timeout) {
        this.config = config;
        this.timeout = timeout;
        this.lock = new Object();
    }

    @Override
    public void close() {
    }

    public final void renew() {
        final ChildrenDisposer cachedHandle = this.cachedHandle;
        // renew acts only when a handle already exists; with a null handle no pool is created and
        // nothing is acquired.
        if (cachedHandle != null) {
            this.config.sink.dispose(cachedHandle);
            // Lazily create the pool with double-checked locking
            BufferPool lazyFactory = this.lazyFactory;
            if (lazyFactory == null) {
                final Object lock = this.lock;
                synchronized (lock) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each creating a pool.
                    lazyFactory = this.lazyFactory;
                    if (lazyFactory == null) {
                        lazyFactory = new BufferPool(this.config.sectionIdCounter);
                        this.lazyFactory = lazyFactory;
                    }
                }
            }
            this.cachedHandle = lazyFactory.acquire();
        }
    }
}
