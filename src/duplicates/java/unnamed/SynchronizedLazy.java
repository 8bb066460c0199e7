/*
 * Computes a value from its initializer on the first getValue and caches it. _value starts as the
 * UninitializedValue sentinel and is published with a compare-and-set through valueUpdater rather
 * than a lock. Threads racing on the first call may each run the initializer, but only the first
 * stored result is ever returned. Serialization swaps in an InitializedValue carrying the computed
 * value, and direct deserialization is rejected.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public volatile ResultFunction<? extends T> initializer;
    public volatile Object _value;
    public final Object lock;
    /**
     * Targets the volatile field by its name _value, so renaming that field makes newUpdater fail
     * when the class is initialized.
     */
    public static final AtomicReferenceFieldUpdater<SynchronizedLazy<?>, Object> valueUpdater = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class,
            Object.class, "_value");
    public static final SynchronizedLazy.Companion Companion = new SynchronizedLazy.Companion(null);

    public SynchronizedLazy(ResultFunction<? extends T> initializer) {
        this.initializer = initializer;
        this.lock = this._value = UninitializedValue.INSTANCE;
    }

    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    @Override
    public T getValue() {
        Object current = this._value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return (T) current;
        } else {
            ResultFunction<? extends T> init = this.initializer;
            if (init != null) {
                T result = init.invoke();
                if (valueUpdater.compareAndSet(this, uninitialized, result)) {
                    this.initializer = null;
                    return result;
                }
            }

            // Reached when another thread already stored a value, either because its
            // compare-and-set won or because it had cleared the initializer first.
            return (T) this._value;
        }
    }

    @Override
    public boolean isInitialized() {
        return this._value != UninitializedValue.INSTANCE;
    }

    @Override
    public String toString() {
        // Checks isInitialized first so printing never triggers the initializer.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        return new InitializedValue<>(this.getValue());
    }

    public static final class Companion {
        public Companion(DefaultsMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
