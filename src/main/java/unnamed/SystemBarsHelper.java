/*
 * Styles a window's status and navigation bars. applySystemBarStyle fills missing or zero
 * background colors from the theme's colorBackground and sets whether the decor fits system
 * windows. It then takes bar colors from the theme, or transparent ones in fullscreen, and picks
 * light or dark icons from each bar color and background. Bar colors are written only below API
 * 35.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;

public class SystemBarsHelper {
    public static void setNavigationBarColorCompat(Window window, int color) {
        if (Build.VERSION.SDK_INT < 35) {
            window.setNavigationBarColor(color);
        }
    }

    public static void setLightStatusBarIcons(Window window, boolean dark) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(dark);
    }

    public static void applySystemBarStyle(Window window, boolean fullscreen, Integer statusBarBackground, Integer navigationBarBackground) {
        // A null or 0 background counts as unset, so 0 cannot be passed through as a real color.
        boolean statusColorDefault = (statusBarBackground == null || statusBarBackground.intValue() == 0) ? true : false;
        boolean navColorDefault = (navigationBarBackground == null || navigationBarBackground.intValue() == 0) ? true : false;
        if (statusColorDefault || navColorDefault) {
            Context context = window.getContext();
            int backgroundColor = ColorUtils2.resolveColorWithDefault(context, android.R.attr.colorBackground, -16777216);
            if (statusColorDefault) statusBarBackground = Integer.valueOf(backgroundColor);
            if (navColorDefault) navigationBarBackground = Integer.valueOf(backgroundColor);
        }
        // In fullscreen, content draws behind the system bars; otherwise the window fits inside
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, !fullscreen);
        Context statusContext = window.getContext();
        int statusBarColorValue = getStatusBarColor(statusContext, fullscreen);
        Context navigationContext = window.getContext();
        int navigationBarColorValue = getNavigationBarColor(navigationContext, fullscreen);
        setStatusBarColorCompat(window, statusBarColorValue);
        setNavigationBarColorCompat(window, navigationBarColorValue);
        // Icons turn dark when the bar color itself passes the contrast check, or when the bar is
        // transparent (0) and the background passes it.
        setLightStatusBarIcons(window, shouldUseDarkIcons(statusBarColorValue, ColorUtils2.isSufficientContrast(statusBarBackground)));
        setLightNavigationBarIcons(window, shouldUseDarkIcons(navigationBarColorValue, ColorUtils2.isSufficientContrast(navigationBarBackground)));
    }

    public static void setStatusBarColorCompat(Window window, int color) {
        if (Build.VERSION.SDK_INT < 35) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * For example, in fullscreen the status bar color is 0, so the result depends only on
     * useDarkTheme.
     */
    public static boolean shouldUseDarkIcons(int barColor, boolean useDarkTheme) {
        return ColorUtils2.isSufficientContrast(barColor)
            || (barColor == 0 && useDarkTheme);
    }

    public static void setLightNavigationBarIcons(Window window, boolean dark) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(dark);
    }

    /**
     * When opaque is true the result is 0, a transparent bar; otherwise the theme's statusBarColor
     * is used.
     */
    public static int getStatusBarColor(Context context, boolean opaque) {
        if (opaque) {
            return 0;
        } else {
            return ColorUtils2.resolveColorWithDefault(context, android.R.attr.statusBarColor, -16777216);
        }
    }

    public static int getNavigationBarColor(Context context, boolean opaque) {
        if (opaque) {
            // Below API 27 the flag does not give a transparent bar; the theme color is passed
            // with 128 to ColorUtils.setAlphaComponent instead.
            if (Build.VERSION.SDK_INT < 27) {
                return ColorUtils.setAlphaComponent(ColorUtils2.resolveColorWithDefault(context, android.R.attr.navigationBarColor, -16777216), 128);
            }
            // From API 27 on, the fullscreen navigation bar is fully transparent.
            return 0;
        }
        return ColorUtils2.resolveColorWithDefault(context, android.R.attr.navigationBarColor, -16777216);
    }
}
