/*
 * Holds an enabled flag that cannot change and a Configuration field that can, set by the
 * two-argument constructor or by direct assignment.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationFlag {

  public final boolean enabled;

  public Configuration configuration;

  public ConfigurationFlag(boolean enabled) {
    this.enabled = enabled;
  }

  public ConfigurationFlag(boolean enabled, Configuration configuration) {
    this(enabled);
    this.configuration = configuration;
  }

  public final boolean getEnabled() {
    return enabled;
  }
}
