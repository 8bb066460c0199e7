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
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Any observer wrapping an equal function counts as equal, so a fresh wrapper around the same
     * function matches this one.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAware))
            return Objects2.equal(this.provide(), ((FunctionAware) obj).provide());
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the function, matching equals.
        return this.provide().hashCode();
    }

}
