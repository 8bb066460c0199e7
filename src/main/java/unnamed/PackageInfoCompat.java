/*
 * Reads a package's version code as a long: from getLongVersionCode on API 28 (P) and later, which
 * includes the major version bits, and from the int versionCode field on earlier platforms.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Helper for accessing features in {@link android.content.pm.PackageInfo} in older platforms.
 */

public final class PackageInfoCompat {

    public static long getVersionCode(PackageInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.getVersionCode(info);
        } else {
            return info.versionCode;
        }
    }

    public static class Api28Impl {
        public static long getVersionCode(PackageInfo info) {
            return info.getLongVersionCode();
        }
    }
}
