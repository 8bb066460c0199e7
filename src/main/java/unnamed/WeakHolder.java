/*
 * Holds a value through a weak reference, so getReference returns null once the value has been
 * garbage-collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder<T> {
    public final WeakReference<T> reference;

    public WeakHolder(T value) {
        this.reference = new WeakReference<>(value);
    }

    public final T getReference() {
        return this.reference.get();
    }
}
