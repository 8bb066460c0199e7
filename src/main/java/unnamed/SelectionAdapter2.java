/*
 * Versioned loader for MmkvPreferences that runs PreferenceMigration2 after the base upgrade when
 * the event is 1.
 */
package unnamed;

public final class SelectionAdapter2 extends VersionedConfigLoader<MmkvPreferences> {
   @Override
   public void upgrade(MmkvPreferences addon, int event) {
      addon.getClass();
      super.upgrade(addon, event);
      if (event == 1) {
         PreferenceMigration2.migrate(addon);
      }

   }

   public SelectionAdapter2() {
      super(TextParser.INSTANCE, 0);
   }
}
