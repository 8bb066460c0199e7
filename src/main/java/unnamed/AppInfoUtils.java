/*
 * Static helpers that read facts about the running app and device from a Context: package details,
 * orientation, night mode, Wi-Fi IPv4 address, real screen size, label text and named
 * subdirectories. The package lookup is cached in a shared static field, so getVersionCode and
 * getFirstInstallTime query the PackageManager at most once after a lookup succeeds. The other
 * helpers each ask the Context or a system service again on every call.
 */
package unnamed;

import core.writer.R;
import kotlin.ResultKt;
import androidx.core.content.ContextCompat;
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
import android.view.WindowManager;

import java.io.File;

public final class AppInfoUtils {
    

    /**
     * Shared across all callers; it stays null after a failed lookup, so getPackageInfo retries on
     * its next call.
     */
    public static PackageInfo cachedPackageInfo;

    public static final int getOrientation(Context context) {

        return context.getResources().getConfiguration().orientation;
    }
    
    /**
     * Resolves a color resource for the given context.
     */
    public static final int getColor(Context context, int resId) {

        return ContextCompat.getColor(context, resId);
    }

    public static final PackageInfo getPackageInfo(Context context) {

        // Lazily fills the cache; any Throwable from the PackageManager is swallowed and turned
        // into a null result.
        if (cachedPackageInfo == null) {
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
                info = null;
            }
            cachedPackageInfo = info;

            return cachedPackageInfo;
        }

        return cachedPackageInfo;
    }

    public static final Long getVersionCode(Context context) {
        Long versionCode;
        PackageInfo info = getPackageInfo(context);
            
        // From API 28 the long version code is read; older releases only offer the int field,
        // which is widened to long. Both paths return null when the package lookup failed.
        boolean isPie = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        
        if (isPie) {
            versionCode = info != null ? info.getLongVersionCode() : null;
        } else {
            versionCode = info != null ? (long) info.versionCode : null;
        }
        return versionCode;
    }

    public static final Long getFirstInstallTime(Context context) {
        Long firstInstallTime;
        PackageInfo info = getPackageInfo(context);
        firstInstallTime = info != null ? info.firstInstallTime : null;
        return firstInstallTime;
    }

    public static final String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        int value = connectionInfo != null ? connectionInfo.getIpAddress() : 0;
        return value != 0 ? Formatter.formatIpAddress(value) : null;
    }

    public static final boolean getIsDarkMode(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = null;

        if (resources != null) {
            configuration = resources.getConfiguration();
        }

        // Masking uiMode keeps only the night bits, so the result is true only for
        // UI_MODE_NIGHT_YES; a missing Resources or Configuration gives false.
        Integer nightMode = (configuration != null) ? configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK : null;
        return nightMode != null && nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static final boolean isLandscape(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static final boolean isLightMode(Context context) {
        // Returns true only for portrait orientation; landscape and undefined both give false.
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static final int getScreenHeight(Context context) {
        // Uses getRealSize, so the result includes areas such as system bars that the app may not
        // draw into; getScreenWidth below differs only in returning x.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static final int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static final boolean isFeatureEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.main_layout);
    }

    public static final boolean isNotDarkMode(Context context) {
        // A null context counts as not dark, so this returns true without touching resources.
        return !(context != null && getIsDarkMode(context));
    }

    public static final String getAppLabel(Context context) {
        String label;
        ApplicationInfo info = context.getApplicationInfo();
        int labelRes = info.labelRes;

        // A labelRes of zero means the manifest gave no string resource; the literal
        // nonLocalizedLabel is then preferred, and the PackageManager label is the last fallback.
        if (labelRes == 0) {
            CharSequence text = info.nonLocalizedLabel;
            label = text != null ? text.toString() : info.loadLabel(context.getPackageManager()).toString();
        } else {
            String stringRes = context.getString(labelRes);
            label = stringRes;
        }

        return label;
    }
    
    public final static File getFilesDirFile(Context context, String name) {
        File result = new File(context.getFilesDir(), name);
        // The returned File always points at name under the internal files directory;
        // FileUtils.ensureDirectory is given the path before it is returned.
        FileUtils.ensureDirectory(result, false);
        return result;
    }


    public final static File getCacheDirFile(Context context, String name) {
        // Same as getFilesDirFile, but rooted in the cache directory.
        File file = new File(context.getCacheDir(), name);
        FileUtils.ensureDirectory(file, false);
        return file;
    }
}
