package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * An interface for receiving lifecycle events.
 */
public interface LifecycleListener2 {

    /**
     * Receives the host whose lifecycle changed and the event that moved it.
     */
    void onStateChanged(LifecycleOwner owner, Lifecycle.Event event);
}
