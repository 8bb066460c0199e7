/*
 * Wraps a Kotlin one-argument function as a ChangeObserver and passes each onChanged value
 * straight to it. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function instance compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ConsumerChangeListener implements ChangeObserver, FunctionDelegateProvider {

    public final Function1 consumer;

    public ConsumerChangeListener(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onChanged(Object value) {
        this.consumer.invoke(value);
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.consumer;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality needs both interfaces; an observer that exposes no function delegate is never
        // equal to this one.
        if (!(other instanceof ChangeObserver) || !(other instanceof FunctionDelegateProvider)) {
            return false;
        }

        return Intrinsics.areEqual(getFunctionDelegate(),
                ((FunctionDelegateProvider) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

}
