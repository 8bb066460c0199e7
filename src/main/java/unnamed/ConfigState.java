/*
 * Holds an enabled flag and an optional Configuration; only the two-argument constructor sets
 * configuration, and it rejects null there through getClass.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigState {

      public Configuration configuration;
      public final boolean enabled;

      public ConfigState(boolean enabled) {
         this.enabled = enabled;
      }

      public ConfigState(boolean enabled, Configuration configuration) {
         this(enabled);
         configuration.getClass();
         this.configuration = configuration;
      }

      public final boolean isEnabled() {
       return this.enabled;
      }
}
