/*
 * Sends one configuration change to every registered listener, in the order getListeners yields
 * them.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationListenerRegistry extends EventSource<ConfigurationChangeListener> {
  public ConfigurationListenerRegistry() {
    super(false, 1, null);
  }

  public final void dispatchConfigurationChanged(@NotNull Configuration configuration) {
    // Each listener runs synchronously on the caller's thread, so an exception from one stops
    // delivery to the listeners after it.
    Iterator<ConfigurationChangeListener> iterator = this.getListeners().iterator();

    while (iterator.hasNext()) {
      ConfigurationChangeListener listener = iterator.next();
      listener.onConfigurationChanged(configuration);
    }

  }
}
