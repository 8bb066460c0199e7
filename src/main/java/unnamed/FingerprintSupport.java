/*
 * Reports whether the device declares the fingerprint hardware system feature. A null context or
 * package manager yields false instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class FingerprintSupport {
    public static boolean isFingerprintSupported(Context context) {
        return !(context == null || context.getPackageManager() == null || !PackageChecker.hasFingerprintFeature(context.getPackageManager()));
    }

    public static class PackageChecker {
        public static boolean hasFingerprintFeature(PackageManager pm) {
            return pm.hasSystemFeature("android.hardware.fingerprint");
        }
    }
}
