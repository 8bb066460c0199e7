package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The count starts at 1 for the creator's reference.
 */
public class RefCounted<A extends RefCounted<A>> {
    public final AtomicInteger refCount = new AtomicInteger(1);

    /**
     * Returns null once the count has dropped to zero or below; the object must not be used then.
     */
    public A retain() {
        A self = (A) this;

        // Increment the reference count unconditionally
        int prevCount = refCount.getAndIncrement();

        // If the previous count was <= 0, the object has already been released.
        if (prevCount <= 0) {
            return null;
        }

        return self;
    }

    /**
     * True when the count is zero or below after the decrement.
     */
    public boolean release() {
        // Atomically decrement and check if the reference count has hit 0
        int newCount = refCount.decrementAndGet();

        return newCount <= 0;
    }
}
