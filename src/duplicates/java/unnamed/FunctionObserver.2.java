/*
 * Adapts a UnaryFunction into a LiveData Observer: each onChanged value goes to the function and
 * its result is dropped. Equality and hashing use only the wrapped function, so two wrappers
 * around equal functions compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, ValueProvider {
	public final UnaryFunction function;
	
	public FunctionObserver(UnaryFunction function) {
		super();
		// getClass() serves as a null check, so a null function fails here and not at the first
		// onChanged.
		function.getClass();
		this.function = function;
	}
	
	@Override
	public final AnyFunction<?> provide() {
		return function;
	}
	
	@Override
	public final boolean equals(Object object) {
		if (object instanceof Observer && object instanceof ValueProvider) {
			return Intrinsics.areEqual(provide(), ((ValueProvider) object).provide());
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		return provide().hashCode();
	}
	
	@Override
	public final void onChanged(Object object) {
		function.invoke(object);
	}
}
