package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The toggle listeners of a DelegateFragment: each is told when the fragment is hidden or shown.
 */
public final class ToggleListenerManager {
    private final List<ToggleListener2> listeners = new ArrayList<>();

    public void add(ToggleListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(ToggleListener2 listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener the fragment's new hidden state. A copy is walked, so a listener may
     * remove itself.
     */
    public void onVisibilityChanged(boolean hidden) {
        for (ToggleListener2 listener : new ArrayList<>(listeners)) {
            listener.onToggled(hidden);
        }
    }
}
