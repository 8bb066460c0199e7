/*
 * A task notifier whose file name and description are read from the current app settings, and
 * whose ids are two fixed string resource ids.
 */
package unnamed;

public final class ResourceLabels extends TaskNotifierBase {
   public final int titleResId = StringIds.resourceLabelsTitle;
   public final int iconResId = StringIds.resourceLabelsIcon;

   @Override
   public String getFileName() {
      return AppSettings.INSTANCE.getCurrentSettings().getFileNameSetting();
   }

   @Override
   public String getDescription() {
      return AppSettings.INSTANCE.getCurrentSettings().getDescriptionSetting();
   }

   @Override
   public int getId() {
      // The id reported here is the icon resource id, while the preference resource id is the
      // title id.
      return this.iconResId;
   }

   @Override
   public int getPreferenceResId() {
      return this.titleResId;
   }
}
