/*
 * Holds one shared Android Context and pushes it to registered listeners. setContext stores it and
 * notifies every current listener; addListener calls back at once if a context is held, then
 * registers.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {

    public volatile Context context;

    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public final Context getContext() {
        return this.context;
    }

    public final void clearContext() {
        this.context = null;
    }

    public final void setContext(Context context) {
        this.context = context;

        for (final ContextListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }
    }

    public final void addListener(final ContextListener listener) {
        // Read the volatile field once so the null check and the callback see the same value.
        Context context = this.context;

        // Notify immediately when a context is already available
        if (context != null) {
            listener.onContextAvailable(context);
        }

        this.listeners.add(listener);
    }

    public final void removeListener(ContextListener listener) {
        this.listeners.remove(listener);
    }
}
