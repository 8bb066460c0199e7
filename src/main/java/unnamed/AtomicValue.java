/*
 * Holds one value in an AtomicReference, so threads can read it and replace it only while it still
 * matches an expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicValue<V> {

    public final AtomicReference<V> ref;

    public AtomicValue(V value) {
        super();
        this.ref = new AtomicReference<V>(value);
    }

    /**
     * AtomicReference compares by identity (==), not equals, so a distinct but equal object never
     * matches.
     */
    public final boolean compareAndSet(V expect, V update) {
        return this.ref.compareAndSet(expect, update);
    }

    public final V getValue() {
        return this.ref.get();
    }
}
