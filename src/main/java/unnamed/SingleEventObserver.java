package unnamed;

import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the non-null content of each event to the [callback], if one is set, and then marks
 * the event as handled.
 */
public final class SingleEventObserver<T> implements Observer<EventWrapper<? extends T>> {
	public Function1<? super T, Unit> callback;

	public SingleEventObserver() {
	}

	public void onChanged(EventWrapper<? extends T> value) {
		Function1<? super T, Unit> someCallback = this.callback;
		if (someCallback != null) {
			T event = (T) value.getContent();
			if (event != null) {
				someCallback.invoke(event);
			}

			// An event is marked handled only when a callback is set. Null content still counts as
			// handled.
			value.setHandled(true);
		}
	}

	public final void setCallback(Function1<? super T, Unit> value) {
		this.callback = value;
	}
}
