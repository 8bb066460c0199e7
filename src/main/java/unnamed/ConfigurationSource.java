/*
 * Lets callers add and remove consumers that receive Android Configuration objects.
 */
package unnamed;

import android.content.res.Configuration;
import androidx.core.util.Consumer;

public interface ConfigurationSource {
    void addOnConfigurationChangedListener(Consumer<Configuration> consumer);

    void removeOnConfigurationChangedListener(Consumer<Configuration> consumer);
}
