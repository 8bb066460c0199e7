/*
 * Holds a class, the ReferenceMarker annotation read from it, and a list of listeners that callers
 * register. isStrong checks that annotation for strong referencing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Contains the java class being managed by a reference.
 */
public class ReferenceHolder<T> {

    public Class<T> type;
    public ReferenceMarker reference;
    public ArrayList<ReferenceListener> listeners = new ArrayList<>();

    public ReferenceHolder(Class<T> type) {
        this.type = type;
        // This may be null when the class has no marker, and isStrong checks for that.
        this.reference = Classes.getAnnotation(type, ReferenceMarker.class);
    }

    public boolean addListener(ReferenceListener listener) {
        // ArrayList.add always returns true, and the same listener can be added more than once.
        return listeners.add(listener);
    }

    public ReferenceListener[] getListeners() {
        ReferenceListener[] listeners2 = new ReferenceListener[listeners.size()];
        return listeners.toArray(listeners2);
    }

    /**
     * True only when the marker is present and its references() value equals Strong.
     */
    public boolean isStrong() {
        return reference != null && reference.references().equals(ReferenceStrength.Strong);
    }
}
