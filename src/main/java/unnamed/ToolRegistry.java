package unnamed;

public final class ToolRegistry extends BaseScreen2 implements CountProvider {
   public final int titleRes;
   public final int iconRes;
   public final BasePreferenceFragment[] tools;

   /**
    * Every tool is created when the registry is built. getTools returns this same array on each
    * call, so changes to it are seen by every caller.
    */
   public ToolRegistry() {
      this.titleRes = ResourceIds10.toolsTitle;
      this.iconRes = StyleIds2.styleId2;
      LanguageSettingsFragment languageSettings = new LanguageSettingsFragment();
      ToolEntryFragment toolEntry = new ToolEntryFragment();
      AccountSettingsScreen accountSettings = new AccountSettingsScreen();
      FlagItem flagItem = new FlagItem();
      SortableListScreen sortableList = new SortableListScreen();
      ToggleSetting toggleSetting = new ToggleSetting();
      SettingsPage2 settingsPage = new SettingsPage2();
      // A new PriorityConfig is used when the defaults supply none.
      PriorityConfig priorityConfig = AppServices.INSTANCE.getDefaults().getPriorityConfig();
      this.tools = new BasePreferenceFragment[]{
         languageSettings,
         toolEntry,
         accountSettings,
         flagItem,
         sortableList,
         toggleSetting,
         settingsPage,
         priorityConfig == null ? new PriorityConfig() : priorityConfig,
         new ExtraToolFragment(),
         new SyncTask(),
         new UtilityToolFragment(),
         new AdvancedToolFragment()
      };
   }

   @Override
   public BasePreferenceFragment[] getTools() {
      return this.tools;
   }

   @Override
   public int getIconRes() {
      return this.iconRes;
   }

   @Override
   public int getCount() {
      return this.titleRes;
   }
}
