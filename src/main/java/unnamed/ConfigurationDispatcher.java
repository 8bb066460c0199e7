package unnamed;

import android.content.res.Configuration;

import java.util.Iterator;

public final class ConfigurationDispatcher extends RecencySet<ConfigurationListener> {
    public ConfigurationDispatcher() {
        super(false, 1, null);
    }

    /**
     * Delivers to listeners in the order getList returns; a listener that throws stops delivery to
     * the rest.
     */
    public final void dispatchConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        Iterator<ConfigurationListener> it = getList().iterator();
        while (it.hasNext()) {
            it.next().onConfigurationChanged(configuration);
        }
    }
}
