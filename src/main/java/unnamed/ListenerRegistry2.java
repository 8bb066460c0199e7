package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry2 {

    /**
     * Keeps insertion order and ignores duplicates. Methods lock on this registry and reject null
     * listeners.
     */
    public final Set<Listener3> listeners = new LinkedHashSet<>();

    public final synchronized void remove(Listener3 listener) {
        listener.getClass();
        listeners.remove(listener);
    }

    public final synchronized void add(Listener3 listener) {
        listener.getClass();
        listeners.add(listener);
    }

    public final synchronized boolean contains(Listener3 listener) {
        listener.getClass();
        return listeners.contains(listener);
    }
}
