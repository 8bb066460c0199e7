/*
 * Extends FlagSource with one Settings reference, fixed at construction, and passes the boolean
 * flag straight to the superclass.
 */
package unnamed;

public abstract class BaseSettingsHolder extends FlagSource {
   public final Settings settings;

   public BaseSettingsHolder(boolean flag, Settings settings) {
      super(flag);
      this.settings = settings;
   }

   public Settings getSettings() {
      return this.settings;
   }
}
