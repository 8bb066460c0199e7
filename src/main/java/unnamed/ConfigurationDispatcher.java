/*
 * Fans a configuration change out to every registered listener, in the order the underlying
 * recency set yields them.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Iterator;

public final class ConfigurationDispatcher extends RecencySet<ConfigurationListener> {
    public ConfigurationDispatcher() {
        super(false);
    }

    public final void dispatchConfigurationChanged(Configuration configuration) {
        // Rejects a null configuration before any listener runs.
        configuration.getClass();
        Iterator<ConfigurationListener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onConfigurationChanged(configuration);
        }
    }
}
