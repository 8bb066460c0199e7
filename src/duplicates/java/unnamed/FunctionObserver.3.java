/*
 * Wraps a UnaryFunction as a change observer: each changed value is passed to the function, and
 * equality and hashing follow the wrapped function.
 */
package unnamed;

public final class FunctionObserver implements ChangeObserver, ValueProvider {
    public final UnaryFunction function;

    public FunctionObserver(UnaryFunction function) {
        function.getClass();
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final ResultType<?> provide() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any other observer-provider whose provided value equals this function.
        if (obj instanceof ChangeObserver && obj instanceof ValueProvider) {
            return Objects2.areEqual(this.provide(), ((ValueProvider) obj).provide());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.provide().hashCode();
    }
}
