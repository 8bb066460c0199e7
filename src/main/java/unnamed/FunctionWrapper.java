/*
 * Adapts a Kotlin Function1 into a LiveData Observer that passes each value to the function.
 * Equality and hash come from the wrapped function, so two wrappers around the same function
 * compare equal wherever observers are matched by equals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import androidx.lifecycle.Observer;

public final class FunctionWrapper implements Observer, FunctionAware {

    public final Function1 function;

    public FunctionWrapper(Function1 function) {
        function.getClass();
        this.function = function;
    }

    @Override
    public final Function<?> provide() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both an Observer and FunctionAware can match; any other object is
        // unequal.
        if ((other instanceof Observer) && (other instanceof FunctionAware))
            return Objects2.equal(this.provide(), ((FunctionAware) other).provide());
        return false;
    }

    @Override
    public final int hashCode() {
        return this.provide().hashCode();
    }

}
