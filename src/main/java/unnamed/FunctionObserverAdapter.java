/*
 * Adapts a Kotlin one-argument function into a ChangeObserver, as FeatureGateFragment does when it
 * observes entitlement state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Observer that forwards each change to a wrapped function.
 * Equality and hash code follow the wrapped function.
 */
public final class FunctionObserverAdapter implements ChangeObserver, FunctionDelegateProvider {
    public final Function1 mapper;

    public FunctionObserverAdapter(Function1 function) {
        this.mapper = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.mapper;
    }

    @Override
    public final void onChanged(Object value) {
        this.mapper.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Only an object that is both a ChangeObserver and a FunctionDelegateProvider can match,
        // so two adapters around the same function compare equal.
        if ((other instanceof ChangeObserver) && (other instanceof FunctionDelegateProvider)) {
            return KotlinStubsKt.objectsEqual(getFunctionDelegate(), ((FunctionDelegateProvider) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null mapper makes this throw NullPointerException.
        return getFunctionDelegate().hashCode();
    }
}
