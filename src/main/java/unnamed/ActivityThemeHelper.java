/*
 * Picks the theme settings for the current day or night mode from the app bridge, applies them to
 * an activity, and recreates activities so that a theme change takes effect. applyTheme reads the
 * mode through isNightMode and fetches the stored settings through getNightThemeConfig. When
 * shouldUpdateTheme says no, it swaps in a fallback from the bridge and saves it back through
 * saveThemeConfig. shouldUpdateTheme keeps the static lastThemeKey between calls, so its answer
 * depends on the key it saw on the previous call.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import core.base.arch.BaseApp;
import core.base.arch.activity.BaseActivity;

public final class ActivityThemeHelper {
    public static final ActivityThemeHelper INSTANCE = new ActivityThemeHelper();
    /**
     * Holds the last pausedKey seen by shouldUpdateTheme; it stays -1 until the first call stores
     * a different key.
     */
    public static int lastThemeKey = -1;

    public final RangeSettings applyTheme(Activity activity) {
        boolean isNight = isNightMode();
        boolean isLight = !isNight;
        RangeSettings currentTheme = getNightThemeConfig(isLight);
        // Default settings are returned as they are, and the activity's theme is left unchanged.
        if (currentTheme.isDefault()) {
            return currentTheme;
        }
        if (!shouldUpdateTheme(currentTheme, isLight)) {
            AppBridge app = AppBridge.Companion.resolve();
            RangeSettings previousTheme = app.getQueue();
            // The fallback is the bridge's queue in light mode and its previous track in dark
            // mode; the chosen value is then written back through saveThemeConfig.
            currentTheme = app.getPreviousTrack();
            if (!isNight) {
                currentTheme = previousTheme;
            }
            saveThemeConfig(isLight, currentTheme);
        }
        boolean isStatusBarTheme = activity instanceof ThemedActivityMarker;
        int minimum = currentTheme.getMinimum();
        int maximum = currentTheme.getMaximum();
        // An activity that implements ThemedActivityMarker gets the settings' minimum as its theme
        // id; any other activity gets the maximum.
        activity.setTheme(isStatusBarTheme ? minimum : maximum);
        return currentTheme;
    }

    public static void recreateWhenSafe$default(ActivityThemeHelper activityThemeHelper, BaseActivity baseActivity, Long delayMs, int mask, Object handler) {
        // If bit 2 of mask is set, the passed delay is dropped, so the recreate runs at once.
        if ((mask & 2) != 0) {
            delayMs = null;
        }
        activityThemeHelper.recreateWhenSafe(baseActivity, delayMs);
    }

    public final void recreateWhenSafe(final BaseActivity activity, Long delayMs) {
        // A positive delay posts recreateActivity on the activity's main handler; that call comes
        // back here with a null delay and takes the immediate branch. A delay of zero or less acts
        // like null.
        if (delayMs != null && delayMs.longValue() > 0) {
            MainHandlerProvider.getHandler(activity).postDelayed(() -> recreateActivity(activity), delayMs.longValue());
        } else if (activity.isFinishing()) {
        } else {
            // This branch is not reached for an activity that is finishing; such an activity is
            // left as it is.
            activity.blockSuperRecreate();
            // No setting of this version holds the session's smooth-recreate flag: the plain
            // recreate runs, once the block is lifted (a blocked recreate does nothing).
            activity.unblockSuperRecreate();
            activity.recreate();
        }
    }

    public final boolean isNightMode() {
        int it = AppCompatDelegate.getDefaultNightMode();
        // The values 1 and 2 are AppCompatDelegate's forced-off and forced-on night modes. Any
        // other setting, such as follow-system, falls back to the app's own dark-mode check.
        if (it == 1) {
            return false;
        }
        if (it == 2) {
            return true;
        }
        return AppInfoUtils.getIsDarkMode(BaseApp.Companion.getInstance());
    }

    public final RangeSettings getNightThemeConfig(boolean isLight) {
        AppBridge app = AppBridge.Companion.resolve();
        // Light mode reads the bridge's next track and dark mode reads its current track.
        return isLight ? app.getNextTrack() : app.getCurrentTrack();
    }

    public final void saveThemeConfig(boolean isLight, RangeSettings config) {
        AppBridge app = AppBridge.Companion.resolve();
        if (isLight) {
            // Light mode writes the queue slot and dark mode writes the current-track slot.
            app.setQueue(config);
        } else {
            app.setCurrentTrack(config);
        }
    }

    public final boolean shouldUpdateTheme(RangeSettings config, boolean isLight) {
        int pausedKey = ActivityLifecycleTracker.pausedKey.getValue();
        // A repeated key returns true and leaves lastThemeKey unchanged.
        if (lastThemeKey == pausedKey) {
            return true;
        }
        lastThemeKey = pausedKey;
        // After a new key is stored, the result is false only when the config is enabled and the
        // flag source is off. For example, key 5 after key 3, with an enabled config and the flag
        // off, gives false.
        if (!config.isEnabled()) {
            return true;
        }
        // The sync state is the app's flag source (the bridge's FlagSource: the edition's check).
        if (FlagSource.Companion.resolve().isEnabled()) {
            return true;
        }
        return false;
    }

    public static void recreateActivity(BaseActivity activity) {
        recreateWhenSafe$default(INSTANCE, activity, null, 2, null);
    }
}
