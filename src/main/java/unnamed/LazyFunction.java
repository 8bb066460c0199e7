/*
 * Memoizes a one-argument initializer. The first get runs it with its argument, and every later
 * get returns the stored result whatever argument is passed. The UNINITIALIZED marker in the
 * volatile field marks whether a value is stored yet, so a stored null still counts as computed.
 */
package unnamed;

public final class LazyFunction<P, T> {
    public UnaryFunction<? super P, ? extends T> initializer;
    public volatile Object value;

    public LazyFunction(UnaryFunction<? super P, ? extends T> initializer) {
        this.initializer = initializer;
        this.value = UninitializedMarker.UNINITIALIZED;
    }

    // Computes the value on the first call only, then drops the initializer.
    public final T get(P param) {
        T result;
        Object current = this.value;
        UninitializedMarker marker = UninitializedMarker.UNINITIALIZED;
        // Fast path without locking. The volatile read makes sure a value published by another
        // thread is seen in full.
        if (current != marker) {
            result = (T) current;
        } else {
            synchronized (this) {
                Object latest = this.value;
                // Checks again under the lock, so only one thread runs the initializer when
                // several arrive at once.
                if (latest != marker) {
                    result = (T) latest;
                } else {
                    UnaryFunction<? super P, ? extends T> f = this.initializer;
                    T typedValue = (T) f.invoke(param);
                    this.value = typedValue;
                    this.initializer = null;
                    result = typedValue;
                }
            }
        }
        return result;
    }
}
