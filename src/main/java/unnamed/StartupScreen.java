/*
 * Checkbox preference whose click runs the base handling and then opens the app folder through the
 * CoreApp instance. Its title comes from the titleRes field.
 */
package unnamed;

import core.kit.CoreApp;


public final class StartupScreen extends BaseCheckBoxPreferenceFragment {

   @Override public int getTitleRes() {
      return titleRes;
   }

   public final int titleRes = ResourceIds10.openAppFolderTitle;

   @Override public void onPreferenceClick() {
      super.onPreferenceClick();
      IntentUtilsKt.openAppFolder(CoreApp.Companion.getInstance());
   }
}
