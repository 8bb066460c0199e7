/*
 * A listener list that is itself a listener. It forwards each state change to every registered
 * item in the order getItems iterates them.
 */
package unnamed;

import java.util.Iterator;

public final class StateListenerList extends SafeList<StateChangeListener> implements StateChangeListener {

    public StateListenerList() {
        super(false);
    }

    @Override
    public void onStateChanged(boolean newState) {
        Iterator<StateChangeListener> iterator = this.getItems().iterator();
        while (iterator.hasNext()) {
            StateChangeListener listener = iterator.next();
            listener.onStateChanged(newState);
        }
    }
}
