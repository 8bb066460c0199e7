/*
 * LiveData observer that passes each changed value to the wrapped function. equals and hashCode
 * are based on the provided function, so adapters around the same function match when an observer
 * is looked up or removed.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer<Object>, ValueProvider {
    public final UnaryFunction function;

    public ObserverAdapter(UnaryFunction function) {
        this.function = function;
    }

    @Override
    public final ResultType<?> provide() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // The other object has to be both an Observer and a ValueProvider before the functions are
        // compared.
        if (!(other instanceof Observer) || !(other instanceof ValueProvider)) {
            return false;
        }
        return Objects2.equal(provide(), ((ValueProvider) other).provide());
    }

    @Override
    public final int hashCode() {
        return provide().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
