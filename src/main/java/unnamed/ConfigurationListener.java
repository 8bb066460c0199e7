package unnamed;

import android.content.res.Configuration;

/**
 * Receives the configuration changes that a ConfigurationDispatcher passes on.
 */
public interface ConfigurationListener {
    void onConfigurationChanged(Configuration newConfig);
}
