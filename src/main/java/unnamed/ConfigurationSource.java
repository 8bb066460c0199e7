package unnamed;

import android.content.res.Configuration;

/**
 * Registers and unregisters consumers that receive the new Configuration.
 */
public interface ConfigurationSource {
    void addOnConfigurationChangedListener(Consumer2<Configuration> consumer);

    void removeOnConfigurationChangedListener(Consumer2<Configuration> consumer);
}
