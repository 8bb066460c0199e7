/*
 * FlagSource that carries an OptionConfig. Its priority is copied from the config once, at
 * construction, so a null config throws NullPointerException.
 */
package unnamed;

public class ConfiguredOption extends FlagSource {
   public final int priority;
   public final OptionConfig config;


   public ConfiguredOption(boolean enabled, OptionConfig config) {
      super(enabled);
      this.config = config;
      this.priority = config.getPriority();
   }

   public OptionConfig getConfig() {
      return this.config;
   }
}
