/*
 * Singleton PermissionRequester for all-files access. isGranted asks
 * Environment.isExternalStorageManager, and requestPermission opens the system settings screen for
 * this permission for the package URI in the code, expecting a result under requestCode.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

public final class ManageStorageAccess implements PermissionRequester {
    public static final ManageStorageAccess INSTANCE = new ManageStorageAccess();

    @Override // unnamed.PermissionRequester
    public boolean isGranted() {
        return Environment.isExternalStorageManager();
    }

    @Override // unnamed.PermissionRequester
    public void requestPermission(ActivityLauncher activityLauncher, int requestCode, Object obj) {
        activityLauncher.getClass();
        try {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(Uri.parse("package:core.writer"));
            activityLauncher.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "Failed to start permission intent");
            ResourceToaster.showErrorToast$default(LocaleResourceCache.getCurrentResources(), StringIds.errorOpenPermissionSettings, e, 0, 4, null);
        }
    }
}
