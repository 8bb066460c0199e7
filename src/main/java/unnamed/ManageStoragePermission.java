/*
 * Handles all-files access: the grant check asks Environment.isExternalStorageManager, and the
 * request opens the system settings screen for this app's all-files access, expecting a result
 * under requestCode.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import core.writer.R;

public final class ManageStoragePermission implements PaywallLauncher {
   public static final ManageStoragePermission instance = new ManageStoragePermission();

   @Override
   public boolean isGranted() {
      return Environment.isExternalStorageManager();
   }

   @Override
   public void requestPermission(ActivityLauncher launcher, int requestCode, Object extra) {
      try {
         Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
         intent.setData(Uri.parse("package:core.writer"));
         launcher.startActivityForResult(intent, requestCode);
      } catch (Exception e) {
         ErrorReporter2.INSTANCE.report((Throwable)e, "Failed to start permission intent");
         ResourceToaster.showToast$default(AppContext2.get(), R.string.failed_to_restart, (Throwable)e, 0, 4, (Object)null);
      }

   }
}
