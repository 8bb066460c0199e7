/*
 * Singleton that reports whether both external storage write and read permissions are granted. It
 * also starts the storage permission activity for a result through the given launcher, using the
 * caller's request code.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;


public final class StoragePermissionHandler implements PermissionRequester {
    public static final StoragePermissionHandler INSTANCE = new StoragePermissionHandler();

    @Override
    public boolean hasStoragePermission() {
        return PermissionChecker2.INSTANCE.hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void launchPickerForResult(ActivityLauncher activityLauncher, int requestCode, Object data) {
        Activity asActivity = activityLauncher instanceof Activity ? (Activity) activityLauncher : activityLauncher instanceof Fragment ? ((Fragment) activityLauncher).getActivity() : null;
        if (asActivity == null) {
            CoreApp.Companion.getInstance();
        }
        Intent createIntent = StoragePermissionActivity.Companion.createIntent();
        // Clearing FLAG_ACTIVITY_NEW_TASK keeps the activity in the caller's task, since
        // startActivityForResult into a new task returns a cancelled result at once.
        createIntent.setFlags(createIntent.getFlags() & (~Intent.FLAG_ACTIVITY_NEW_TASK));
        activityLauncher.startActivityForResult(createIntent, requestCode);
    }
}
