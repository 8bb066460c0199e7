/*
 * Holds one value in an AtomicReference; compareAndSwap replaces it only while the current value
 * is the very same object as expected.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicBox<V> {
    public final AtomicReference<V> ref;

    public AtomicBox(V node) {
        this.ref = new AtomicReference<>(node);
    }

    public final boolean compareAndSwap(V expected, V update) {
        return this.ref.compareAndSet(expected, update);
    }

    public final V getRef() {
        return this.ref.get();
    }
}
