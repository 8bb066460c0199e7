/*
 * Pairs a SettingsData value with the checked flag that the FlagSource superclass keeps.
 */
package unnamed;

public class ConfigurableSettings extends FlagSource {

   public final SettingsData settings;

   public ConfigurableSettings(boolean isChecked, SettingsData settings) {
      super(isChecked);
      this.settings = settings;
   }

   public SettingsData getSettings() {
      return settings;
   }
}
