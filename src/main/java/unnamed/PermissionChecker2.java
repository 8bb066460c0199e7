/*
 * Checks a permission in two stages. The platform permission check comes first; then the app op
 * mapped to that permission is noted against a package name. checkSelfPermission runs the same
 * check with this process's own pid, uid and package.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import androidx.core.app.AppOpsManagerCompat;

public final class PermissionChecker2
{
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName)
    {
        // A denial at the runtime check ends the check here; only a granted permission goes on to
        // the app-op stage.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED)
            return PackageManager.PERMISSION_DENIED;

        String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no mapped app op is decided by the first check alone.
        if (op == null)
            return PackageManager.PERMISSION_GRANTED;

        // With no package given, the first package registered for the uid is used. A uid with no
        // packages is denied.
        if (packageName == null)
        {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0)
                return PackageManager.PERMISSION_DENIED;

            packageName = packageNames[0];
        }

        int result;
        // Example: for another app's uid, the proxy note below records the op as performed by this
        // app on that package's behalf.
        int currentUid = Process.myUid();
        String currentPackageName = context.getPackageName();
        // The non-proxy variant is used only when checking this app's own uid and package.
        if (currentUid == uid && ObjectUtils2.equal(currentPackageName, packageName))
            result = AppOpsManagerCompat.noteOpNoThrow(context, op, uid, packageName);
        else
            result = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);

        // -2: denied by the app op
        return result == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED
                : -2;
    }

    public static int checkSelfPermission(Context context, String permission)
    {
        return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }
}
