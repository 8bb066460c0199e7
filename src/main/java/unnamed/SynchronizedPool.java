/*
 * BasicPool whose acquire and release both run under the same lock object, so calls from different
 * threads on one pool are serialized.
 */
package unnamed;

public class SynchronizedPool<T> extends BasicPool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
