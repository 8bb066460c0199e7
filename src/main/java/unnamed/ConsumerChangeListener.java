/*
 * Adapts a Kotlin Function1 into a ChangeObserver by passing each onChanged value to the function.
 * equals and hashCode are based on the wrapped function, so two adapters around the same function
 * compare equal.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerChangeListener implements ChangeObserver, FunctionAdapter {
    public final Function1 function;

    public ConsumerChangeListener(Function1 mapper) {
        function = mapper;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both a ChangeObserver and a FunctionAdapter. Their delegates
        // are then compared with areEqual.
        if (!(obj instanceof ChangeObserver) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
