/*
 * Adapts a UnaryFunction into a LiveData Observer, with equality and hashing based on the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards every change to the wrapped function.
 */
public final class FunctionObserver implements Observer, ValueProvider {
    public final UnaryFunction function;

    public FunctionObserver(UnaryFunction function) {
        // A null function is rejected here, so provide and hashCode never see null.
        if (function == null) {
            throw new NullPointerException();
        } else {
            this.function = function;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both Observer and ValueProvider; only then are the
        // provided values compared.
        if (obj instanceof Observer && obj instanceof ValueProvider) {
            return Objects2.areEqual(provide(), ((ValueProvider) obj).provide());
        } else {
            return false;
        }
    }

    @Override
    public final ResultType<?> provide() {
        return function;
    }

    @Override
    public final int hashCode() {
        return provide().hashCode();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object object) {
        function.invoke(object);
    }
}
