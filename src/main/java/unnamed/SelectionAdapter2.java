package unnamed;

public final class SelectionAdapter2 extends SelectionBaseAdapter<MmkvPreferences> {
   @Override
   public void onSelectionChanged(MmkvPreferences addon, int event) {
      addon.getClass();
      super.onSelectionChanged(addon, event);
      // Migration runs after the base handling and only for event 1.
      if (event == 1) {
         PreferenceMigration2.migrate(addon);
      }

   }

   public SelectionAdapter2() {
      super(TextParser.INSTANCE, 0, 2, null);
   }
}
