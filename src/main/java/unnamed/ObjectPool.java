/*
 * Keeps a deque of objects. The constructor fills it with capacity items from the factory, acquire
 * takes one or builds a fresh one when the deque is empty, and release puts one back unless the
 * deque is full. When reusable is set, an AtomicLong goes up on each acquire and down on each
 * release.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.ArrayDeque;

public final class ObjectPool<T> {
    public final int capacity;
    public AtomicLong createdCount;
    public final UnaryFunction<ObjectPool<T>, T> factory;
    public final ArrayDeque<T> pool;
    public final boolean reusable;

    public ObjectPool(int capacity, boolean reusable, UnaryFunction<? super ObjectPool<T>, ? extends T> unaryFunction) {
        this.capacity = capacity;
        this.reusable = reusable;
        this.factory = (UnaryFunction<ObjectPool<T>, T>) (UnaryFunction) unaryFunction;
        if (reusable) {
            this.createdCount = new AtomicLong(0);
        }
        this.pool = new ArrayDeque<>(capacity);
        int i = 0;
        while (i < capacity) {
            // The factory receives this pool while the constructor is still filling the deque.
            this.pool.addLast(this.factory.invoke(this));
            i++;
        }
    }

    public final T acquire() {
        T item = this.pool.poll();
        if (item == null) {
            // An empty pool never blocks; the factory builds an extra item, and a later release
            // either keeps it or drops it.
            item = this.factory.invoke(this);
        }
        if (this.reusable && item != null) {
            AtomicLong atomicLong = this.createdCount;
            if (atomicLong != null) {
                atomicLong.incrementAndGet();
            }
        }
        return item;
    }

    public final void release(T item) {
        if (this.reusable) {
            AtomicLong atomicLong = this.createdCount;
            if (atomicLong != null) {
                long j = atomicLong.get();
                atomicLong.compareAndSet(j, j - 1);
            }
        }
        // Items released once the deque holds capacity items are dropped. Adding at the front
        // means the most recently released item is the next one acquired.
        if (this.pool.size() < this.capacity) {
            this.pool.addFirst(item);
        }
    }
}
