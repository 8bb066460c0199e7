package unnamed;

import java.util.Iterator;

public final class StateListenerList extends SafeList<StateListener> implements StateListener {

    public StateListenerList() {
        super(false, 1, null);
    }

    /**
     * Forwards the new state to each listener in list order. A listener that throws stops the
     * remaining ones.
     */
    @Override
    public void onStateChanged(boolean newState) {
        Iterator<StateListener> iterator = this.getList().iterator();
        while (iterator.hasNext()) {
            StateListener listener = iterator.next();
            listener.onStateChanged(newState);
        }
    }
}
