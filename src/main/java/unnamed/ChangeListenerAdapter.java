/*
 * Adapts a UnaryFunction to an androidx Observer, so each value passed to onChanged goes straight
 * to the function. Equality and hashing go through provide(), so two adapters that wrap equal
 * functions count as the same observer.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ChangeListenerAdapter implements Observer, ValueProvider {
    public final UnaryFunction function;

    @Override // unnamed.ValueProvider
    public final ResultType<?> provide() {
        return this.function;
    }

    public ChangeListenerAdapter(UnaryFunction function) {
        if (function != null) {
            this.function = function;
            return;
        }
        // A null function ends construction with a NullPointerException, because throwing null
        // throws that exception.
        throw null;
    }

    @Override // unnamed.Observer
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a ValueProvider; only then are the two
        // provided functions compared with Objects2.equal.
        if ((obj instanceof Observer) && (obj instanceof ValueProvider)) {
            return Objects2.equal(provide(), ((ValueProvider) obj).provide());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return provide().hashCode();
    }
}
