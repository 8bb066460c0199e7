/*
 * Adapts a Kotlin Function1 to ChangeListener by invoking it with every value passed to onChanged.
 * Equality and hashing follow the wrapped function. Any object that is both a ChangeListener and a
 * FunctionDelegating equals this one when their delegates are equal, so two wrappers of the same
 * function match.
 */
package unnamed;

import java.util.Objects;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements ChangeListener, FunctionDelegating {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        Objects.requireNonNull(function);
        this.function = function;
    }

    @Override // unnamed.ChangeListener
    public final void onChanged(Object p) {
        this.function.invoke(p);
    }

    @Override // unnamed.FunctionDelegating
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ChangeListener && obj instanceof FunctionDelegating) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegating) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
