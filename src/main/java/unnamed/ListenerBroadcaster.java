package unnamed;

import java.util.Iterator;

/**
 * An {@link AnchoredPopup.OnShownListener} that forwards {@code onShown()} to every listener
 * held by this {@link ItemCollection}.
 */
public final class ListenerBroadcaster
extends ItemCollection<AnchoredPopup.OnShownListener>
implements AnchoredPopup.OnShownListener {

	@Override
	public void onShown() {
		// Listeners run in the order of getItems(). An exception from one listener skips the
		// listeners after it.
		Iterator<AnchoredPopup.OnShownListener> iterator = getItems().iterator();
		while (iterator.hasNext()) {
			iterator.next().onShown();
		}
	}

}
