/*
 * Computes a value once from the property passed to the first resolve call and caches it, using
 * double-checked locking. The volatile value is first read without the lock. On a miss it is
 * checked again under the lock before the initializer runs. Later calls return the cached value
 * whatever argument they pass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SynchronizedLazy2<P, T> {

    public Function1<? super P, ? extends T> initializer;

    public volatile Object value;

    public SynchronizedLazy2(Function1<? super P, ? extends T> mapper) {
        this.initializer = mapper;
        this.value = UninitializedValue.UNINITIALIZED;
    }

    public final T resolve(P property) {
        T localValue = (T) value;
        if (localValue != UninitializedValue.UNINITIALIZED) {
            return localValue;
        }
        synchronized (this) {
            localValue = (T) value;
            if (localValue == UninitializedValue.UNINITIALIZED) {
                Function1<? super P, ? extends T> mapper = this.initializer;
                localValue = (T) mapper.invoke(property);
                this.value = localValue;
                // After use the initializer is set to null so it can be collected. If it throws,
                // value stays UNINITIALIZED and the next call runs it again.
                this.initializer = null;
            }
        }
        return localValue;
    }
}
