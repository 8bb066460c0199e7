/*
 * Static helpers that read device and app state from an Android Context: cache and files paths,
 * real screen size, orientation, dark mode, the Wi-Fi IP address, the app label and package
 * metadata. Most methods call getClass on their arguments so that a null fails at once with
 * NullPointerException. getPackageInfo2 looks up package metadata and keeps it in the static
 * packageInfo field, which getVersionCode and getFirstInstallTime share.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import core.writer.R;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;

public final class DeviceInfo2 {

    /**
     * Set by getPackageInfo2. A failed lookup stores null, so the next call tries again.
     */
    public static PackageInfo packageInfo;
    /**
     * Builds a File for the name inside the app cache directory and passes it to
     * FileUtils.ensureFile with false before returning it.
     */
    public static final File getCacheFile(final Context context, final String name) {
        context.getClass();
        name.getClass();
        final File file = new File(context.getCacheDir(), name);
        FileUtils.ensureFile(file, false);
        return file;
    }

    /**
     * Same as getCacheFile, but rooted in the app's private files directory.
     */
    public static final File getFilesFile(final Context context, final String name) {
        context.getClass();
        name.getClass();
        final File file = new File(context.getFilesDir(), name);
        FileUtils.ensureFile(file, false);
        return file;
    }

    /**
     * getRealSize reports the full display size without subtracting system decoration areas.
     */
    public static final int getScreenWidth(final Context context) {
        context.getClass();
        final Object systemService = context.getSystemService("window");
        systemService.getClass();
        final Display defaultDisplay = ((WindowManager)systemService).getDefaultDisplay();
        final Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.x;
    }

    /**
     * Reads the boolean resource main_layout, so the result follows whichever qualified resource
     * variant is active.
     */
    public static final boolean isConfigFlagEnabled(final Context context) {
        context.getClass();
        return context.getResources().getBoolean(R.bool.main_layout);
    }

    public static final int getScreenHeight(final Context context) {
        context.getClass();
        final Object systemService = context.getSystemService("window");
        systemService.getClass();
        final Display defaultDisplay = ((WindowManager)systemService).getDefaultDisplay();
        final Point point = new Point();
        defaultDisplay.getRealSize(point);
        return point.y;
    }

    public static final String getAppLabel(final Context context) {
        context.getClass();
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        applicationInfo.getClass();
        // A labelRes of 0 means there is no string resource, so the plain nonLocalizedLabel is
        // used, or the package manager's label when there is none.
        if (applicationInfo.labelRes == 0) {
            final CharSequence label = applicationInfo.nonLocalizedLabel;
            return label != null ? label.toString() : applicationInfo.loadLabel(context.getPackageManager()).toString();
        }
        final String label = context.getString(applicationInfo.labelRes);
        label.getClass();
        return label;
    }

    /**
     * Returns null when the Wi-Fi service or its connection info is missing, or when the address
     * is 0.
     */
    public static final String getIpAddress(final Context context) {
        context.getClass();
        final WifiManager wm = (WifiManager) context.getSystemService("wifi");
        final WifiInfo wifiInfo = (wm != null) ? wm.getConnectionInfo() : null;
        // The int holds the address low byte first, as Formatter.formatIpAddress expects, so
        // 0x0100A8C0 formats as 192.168.0.1.
        final int n = (wifiInfo != null) ? wifiInfo.getIpAddress() : 0;
        if (n == 0) {
            return null;
        }
        return Formatter.formatIpAddress(n);
    }

    /**
     * A null context counts as not dark, so the result is true without touching resources.
     */
    public static final boolean isNotDarkMode(final Context context) {
        return !(context != null && isDarkMode(context));
    }

    public static final boolean isLandscape(final Context context) {
        context.getClass();
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Returns the color int for resource id n through ContextCompat.getColor.
     */
    public static final int resolveDimension(final Context context, final int n) {
        context.getClass();
        return ContextCompat.getColor(context, n);
    }

    /**
     * Any value other than landscape or portrait, such as undefined, makes both isLandscape and
     * isPortrait false.
     */
    public static final int getOrientation(final Context context) {
        context.getClass();
        return context.getResources().getConfiguration().orientation;
    }

    public static final boolean isDarkMode(final Context context) {
        context.getClass();
        final Resources resources = context.getResources();
        Integer value;
        if (resources != null) {
            final Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                // 0x30 is UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES. For example, uiMode 0x21
                // masks to 0x20 and gives true, while 0x11 masks to 0x10 and gives false. Missing
                // resources or configuration give false.
                value = configuration.uiMode & 0x30;
            }
            else {
                value = null;
            }
        }
        else {
            value = null;
        }
        return value != null && value == 32;
    }

    public static final boolean isPortrait(final Context context) {
        context.getClass();
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static final Long getVersionCode(final Context $this$versionCode) {
        $this$versionCode.getClass();
        Long value;
        // From API 28 the 64-bit longVersionCode is read. Older releases only have the int
        // versionCode, which is widened to long. Either branch gives null when package info is
        // unavailable.
        if (Build.VERSION.SDK_INT >= 28) {
            final PackageInfo orRetrievePackageInfo2 = getPackageInfo2($this$versionCode);
            if (orRetrievePackageInfo2 != null) {
                value = orRetrievePackageInfo2.getLongVersionCode();
            }
            else {
                value = null;
            }
        }
        else {
            final PackageInfo orRetrievePackageInfo3 = getPackageInfo2($this$versionCode);
            if (orRetrievePackageInfo3 != null) {
                value = (long) orRetrievePackageInfo3.versionCode;
            }
            else {
                value = null;
            }
        }
        return value;
    }

    public static final Long getFirstInstallTime(final Context $this$firstInstallTime) {
        $this$firstInstallTime.getClass();
        final PackageInfo orRetrievePackageInfo2 = getPackageInfo2($this$firstInstallTime);
        // Milliseconds since the epoch, boxed, or null without package info.
        return (orRetrievePackageInfo2 != null) ? Long.valueOf(orRetrievePackageInfo2.firstInstallTime) : null;
    }

    public static final PackageInfo getPackageInfo2(final Context $this$packageInfo2) {
        $this$packageInfo2.getClass();
        PackageInfo packageInfo1;
        if ((packageInfo1 = DeviceInfo2.packageInfo) == null) {
            PackageInfo packageInfo2;
            try {
                packageInfo2 = $this$packageInfo2.getPackageManager().getPackageInfo($this$packageInfo2.getPackageName(), 0);
            }
            catch (Throwable t) {
                // rethrowIfDebug decides whether the failure propagates. When it returns, null is
                // cached and returned.
                CommonUtilsKt.rethrowIfDebug(t);
                packageInfo2 = null;
            }
            packageInfo1 = packageInfo2;
            DeviceInfo2.packageInfo = packageInfo1;
        }
        return packageInfo1;
    }
}
