package unnamed;

import java.util.Iterator;

public final class StateChangeDispatcher extends ItemCollection<StateListener2>
	implements StateListener2 {
	
	/** Called when the state is changed. */
	@Override
	public void onStateChanged(boolean status) {
		// Notify child listeners.
		Iterator<StateListener2> iterator = getItems().iterator();
		// Forwards the status to each child listener, in the order getItems() returns them.
		while (iterator.hasNext()) {
			iterator.next().onStateChanged(status);
		}
	}
}
