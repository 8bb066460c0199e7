/*
 * Checks and requests the right to post notifications. A weakly cached NotificationHelper reports
 * the app-level switch, while the runtime permission is checked only on API 33 and above.
 * requestPermission opens a settings screen that depends on the API level and expects the result
 * back under requestCode.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import core.base.arch.BaseApp;

import java.lang.ref.WeakReference;

public final class NotificationPermissionManager implements PermissionRequester {
    public static final NotificationPermissionManager INSTANCE = new NotificationPermissionManager();
    /**
     * A weak reference lets the helper be garbage collected; getHelper builds a new one on demand.
     */
    public static WeakReference<NotificationHelper> cachedHelper;

    public final NotificationHelper getHelper() {
        WeakReference<NotificationHelper> weakReference = cachedHelper;
        NotificationHelper existing = weakReference != null ? weakReference.get() : null;
        // A missing or cleared reference leads to a new helper for the app instance and a new
        // reference.
        if (existing == null) {
            existing = NotificationHelper.of(BaseApp.Companion.getInstance());
            cachedHelper = new WeakReference<>(existing);
            existing.getClass();
        }
        return existing;
    }

    @Override
    public boolean canPostNotifications() {
        boolean systemAllowed;
        // Below API 33 there is no runtime permission, so only the app-level switch decides.
        if (Build.VERSION.SDK_INT >= 33) {
            systemAllowed = PermissionChecker2.INSTANCE.isGranted("android.permission.POST_NOTIFICATIONS");
        } else {
            systemAllowed = true;
        }
        // Both checks must pass: a granted permission with notifications switched off gives false.
        return systemAllowed && getHelper().areNotificationsEnabled();
    }

    @Override
    public void requestPermission(ActivityLauncher activityLauncher, int requestCode, Object obj) {
        ActivityLauncher launcher = activityLauncher;
        launcher.getClass();
        Intent intent;
        // API 33 and above open the notification settings screen; older versions launch
        // AppLauncherActivity's intent.
        if (Build.VERSION.SDK_INT >= 33) {
            intent = NotificationSettingsScreen.factory.createIntent();
        } else {
            intent = AppLauncherActivity.factory.createIntent();
        }
        // Drop FLAG_ACTIVITY_NEW_TASK so the result can be delivered back.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.startActivityForResult(intent, requestCode);
    }
}
