package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The observer that StoreExtensions adds to a lifecycle for a listener; it passes each event on.
 */
public final class StoreEntry implements LifecycleEventObserver {
    public final LifecycleListener2 listener;

    public StoreEntry(LifecycleListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        listener.onStateChanged(source, event);
    }
}
