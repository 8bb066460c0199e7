/*
 * Keeps a set of okhttp Route values. add, remove and contains each synchronize on the registry
 * and throw on null. The LinkedHashSet keeps insertion order and ignores a duplicate add.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

public final class ListenerRegistry2 {

    public final Set<Route> listeners = new LinkedHashSet<>();

    public final synchronized void remove(Route listener) {
        listener.getClass();
        listeners.remove(listener);
    }

    public final synchronized void add(Route listener) {
        listener.getClass();
        listeners.add(listener);
    }

    public final synchronized boolean contains(Route listener) {
        listener.getClass();
        return listeners.contains(listener);
    }
}
