/*
 * Wraps a UnaryFunction as a LiveData Observer that passes each changed value to it. Equality and
 * hash code come from the wrapped callback, so two listeners around the same callback are equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.Observer;

public final class ColorChangeListener implements Observer, ValueProvider {

	@NotNull
	public final UnaryFunction callback;

	public ColorChangeListener(@NotNull final UnaryFunction callback) {
		this.callback = callback;
	}

	@Override
	public final void onChanged(Object u) {
		this.callback.invoke(u);
	}

	@Override
	public final boolean equals(@Nullable final Object o) {
		// Any object that is both an Observer and a ValueProvider matches when its provided value
		// equals this listener's callback.
		if (o instanceof Observer && o instanceof ValueProvider)
			return Objects2.equals(this.provide(), ((ValueProvider) o).provide());
		return false;
	}

	@Override
	public final ResultType<?> provide() {
		return this.callback;
	}

	@Override
	public final int hashCode() {
		return this.provide().hashCode();
	}
}
