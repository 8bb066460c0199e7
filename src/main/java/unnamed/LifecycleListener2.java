package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * An interface for receiving lifecycle events.
 */
public interface LifecycleListener2 {

    /**
     * Receives the host whose lifecycle changed and the event that moved it.
     */
    void onStateChanged(LifecycleHost owner, Lifecycle.Event event);
}
