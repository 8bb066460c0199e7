/*
 * Settings fragment for WebDAV backup. It names the login page as the presenter, the settings page
 * as the fallback, and the WEBDAV state for its dialog. setupContent opens the configured export
 * URL in a web page fragment, or shows a status message when no URL is set.
 */
package unnamed;

public final class WebDavFragment extends BaseSettingsFragment {
   public final BackupTaskState backupState = BackupTaskState.WEBDAV;
   public final Class<? extends Page> loginPageClass = LoginPage.class;
   public final Class<? extends Page> settingsPageClass = SettingsPage.class;

   @Override
   public Class<? extends Page> getPresenterClass() {
      return this.loginPageClass;
   }

   @Override
   public Class<? extends Page> getPresenterFallbackClass() {
      return this.settingsPageClass;
   }

   @Override
   public BackupTaskState getDialogInfo() {
      return this.backupState;
   }

   @Override
   public void setupContent() {
      String url = BackupSettings.INSTANCE.getWebDavSettings().getExportUrl();
      // Both null and an empty string count as not configured.
      if (url != null && url.length() != 0) {
         WebPageFragment.Companion.newInstance$default(WebPageFragment.factory, Strings3.formatInt(Constants.webDavPageTitle), url, false, 4, null).show(this.getActivity());
      } else {
         // Runs when no export URL is set, so no page is opened and a status message is shown
         // instead.
         Analytics2.showStatus$default(Analytics.getCurrentResources(), Constants.webDavUrlMissing, null, 0, 6, null);
      }
   }
}
