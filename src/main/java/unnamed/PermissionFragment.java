package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import core.base.arch.BaseApp;
import core.kit.arch.base.CoreActivity;

// Base for screens that handle runtime permissions and finish the host activity with a result
public abstract class PermissionFragment extends FragmentLifecycleDelegate implements ActivityResultListener, PermissionResultListener {

    /**
     * Implementations report whether the needed permissions are already granted.
     */
    public abstract boolean hasRequiredPermissions();

    // Starts the permission flow on a fresh, non-recreated start
    public abstract void requestPermissions();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // Nothing to do without a host activity
        CoreActivity coreActivity = getActivity() instanceof CoreActivity host ? host : null;
        if (coreActivity == null) return;

        // A restored or recreated screen cancels instead of starting over
        if (savedInstanceState != null || isRecreated() != false) {
            finishCanceled(coreActivity);
            return;
        }

        // Both dispatchers are registered before requestPermissions, so its results reach this
        // fragment; the cancel path never registers them.
        coreActivity.getResultDispatcher().register(this, null);
        coreActivity.getPermissionDispatcher().register(this, null);
        requestPermissions();
    }

    public final void finishCanceled(Activity activity) {
        // The result is set before finish so the caller receives
        // it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public final void finishOk(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public Intent createSettingsIntent() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        String packageName = BaseApp.Companion.getInstance().getPackageName();
        // Gives the data URI "package:<this app's package>", which points the app-details settings
        // screen at this app.
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }
}
