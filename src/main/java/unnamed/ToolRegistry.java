package unnamed;

public final class ToolRegistry extends BaseScreen2 implements EnumWithNumber {
   public final int titleRes;
   public final int iconRes;
   public final BasePreferenceFragment[] tools;

   /**
    * Every tool is created when the registry is built. getFragments returns this same array on each
    * call, so changes to it are seen by every caller.
    */
   public ToolRegistry() {
      this.titleRes = ResourceIds10.toolsTitle;
      this.iconRes = StyleIds2.styleId2;
      LanguageSettingsFragment languageSettings = new LanguageSettingsFragment();
      AccountSettingsScreen accountSettings = new AccountSettingsScreen();
      FlagItem flagItem = new FlagItem();
      SortableListScreen sortableList = new SortableListScreen();
      SettingsPage2 settingsPage = new SettingsPage2();
      this.tools = new BasePreferenceFragment[]{
         languageSettings,
         accountSettings,
         flagItem,
         sortableList,
         settingsPage,
         new SyncTask()
      };
   }

   @Override
   public BasePreferenceFragment[] getFragments() {
      return this.tools;
   }

   @Override
   public int getPreferencesResId() {
      return this.iconRes;
   }

   @Override
   public int getNumber() {
      return this.titleRes;
   }
}
