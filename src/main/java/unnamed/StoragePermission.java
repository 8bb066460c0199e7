/*
 * Singleton that reports whether both external-storage read and write permissions are granted and,
 * on request, starts the storage permission dialog through the caller for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import core.kit.CoreApp;

public final class StoragePermission implements PaywallLauncher {

    public static final StoragePermission INSTANCE = new StoragePermission();


    @Override
    public boolean isGranted() {
        return PermissionChecker.hasAllPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public void requestPermission(@NonNull ActivityLauncher caller, int requestCode, @Nullable Object tag) {
        Activity activity = null;
        if (caller instanceof Activity) {
            activity = (Activity) caller;
        } else {
            if (caller instanceof Fragment activityLike) {
                activity = activityLike.getActivity();
            }
        }

        if (activity == null) {
            CoreApp.Companion.getInstance();
        }
        // The requestCode given here comes back to the caller with the dialog's result.
        Intent intent = StoragePermissionDialog.companion3.createIntent();
        // Clears from the intent's flags every bit that the constant masks out, keeping the rest.
        intent.setFlags(intent.getFlags() & -268435457);
        caller.startActivityForResult(intent, requestCode);
    }
}
