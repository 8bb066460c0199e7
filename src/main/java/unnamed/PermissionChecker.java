package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.AppOpsManagerCompat;

/**
 * Checks whether a permission has been granted and whether its app op is allowed.
 */
public final class PermissionChecker {
    /**
     * Checks whether the given package under the given pid and uid holds a permission
     * and whether the app op that belongs to that permission is allowed.
     *
     * @param context     Context for accessing resources.
     * @param permission  The permission to check.
     * @param pid         The process id for which to check.
     * @param uid         The user id for which to check.
     * @param packageName The package name for which to check. If null, the first
     *                    package of the uid is used for the app op check.
     *
     * @return {@link PackageManager#PERMISSION_GRANTED}, {@link PackageManager#PERMISSION_DENIED},
     *         or -2 when the permission is granted but the app op is not allowed.
     */
    public static int checkPermissionAndAppOp(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null)
            return PackageManager.PERMISSION_GRANTED;

        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packages[0];
        }

        int mode;
        if (android.os.Process.myUid() == uid && ObjectUtils2.equal(context.getPackageName(), packageName)) {
            mode = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName);
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        return (mode == AppOpsManager.MODE_ALLOWED) ? PackageManager.PERMISSION_GRANTED
                : -2;
    }

    /**
     * Checks whether your app has been granted a permission and whether the corresponding app op
     * is allowed.
     *
     * @param context    Context for accessing resources.
     * @param permission The permission to check.
     *
     * @return {@link PackageManager#PERMISSION_GRANTED}, {@link PackageManager#PERMISSION_DENIED},
     *         or -2 when the permission is granted but the app op is not allowed.
     */
    public static int checkPermission(Context context, String permission) {
        return checkPermissionAndAppOp(context, permission, android.os.Process.myPid(),
                android.os.Process.myUid(), context.getPackageName());
    }

    /**
     * True when the app holds every permission given (and their app ops are allowed); false for
     * none given.
     */
    public static boolean hasAllPermissions(String... permissions) {
        if (permissions.length == 0) {
            return false;
        }
        android.content.Context context = core.kit.CoreApp.Companion.getContext();
        for (String permission : permissions) {
            if (checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system would show a rationale for any of the permissions given. */
    public static boolean hasAnyPermissionRationale(android.app.Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
