/*
 * Holds a fixed enabled flag with a Configuration reference that stays null unless the
 * two-argument constructor or a later assignment sets it.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigSnapshot2 {
   public final boolean enabled;
   public Configuration configuration;

   public ConfigSnapshot2(boolean enabled) {
      this.enabled = enabled;
   }

   public ConfigSnapshot2(boolean enabled, Configuration configuration) {
      this(enabled);
      this.configuration = configuration;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }
}
