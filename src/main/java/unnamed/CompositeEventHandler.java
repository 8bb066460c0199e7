/*
 * Forwards each onCallback to every registered EventCallback in getItems order, passing the same
 * DialogHolder on.
 */
package unnamed;

import java.util.Iterator;

public final class CompositeEventHandler extends ItemCollection<EventCallback> implements EventCallback {
    public CompositeEventHandler() {
        super(false, 1, null);
    }

    @Override
    public void onCallback(DialogHolder holder) {
        Iterator iterator = this.getItems().iterator();

        while (iterator.hasNext()) {
            EventCallback callback = (EventCallback) iterator.next();
            callback.onCallback(holder);
        }
    }
}
