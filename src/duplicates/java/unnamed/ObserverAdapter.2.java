/*
 * Adapts a UnaryFunction into a LiveData Observer: each onChanged value is passed to the function.
 * Equality and hash code follow the wrapped function, so two adapters around equal functions
 * match.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer, ValueProvider {
    public final UnaryFunction callback;

    public ObserverAdapter(UnaryFunction callback) {
        // Throws NullPointerException at once on a null callback.
        callback.getClass();
        this.callback = callback;
    }

    @Override
	public final boolean equals(Object other) {
        if (!(other instanceof Observer) ||
                !(other instanceof ValueProvider)) {
            return false;
        }
        return Objects2.equals(provide(), ((ValueProvider) other).provide());
    }

    @Override
    public final ResultType<?> provide() {
        return callback;
    }

    @Override
    public final int hashCode() {
        return provide().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
