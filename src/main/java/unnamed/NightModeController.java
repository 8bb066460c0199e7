/*
 * Changes AppCompat's default night mode either at once or after a delay, and stores a NightMode
 * callback for subclasses. A delayed request posts to the main handler, which later re-enters
 * applyNightMode with zero delay through the defaults helper.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NightModeController {
    public NightMode callback;

    public NightModeController(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract boolean isNightModeSupported(int nightMode);

    public final boolean applyNightMode(int nightMode, long delayMillis) {
        // Asking for the mode already in effect does nothing and returns false.
        if (AppCompatDelegate.getDefaultNightMode() == nightMode) {
            return false;
        }
        if (delayMillis <= 0) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
            return true;
        } else {
            // Returns true before anything changes; e.g. a 300 ms delay posts a re-check that
            // applies the mode after 300 ms only if it still differs.
            MainThreadPoster.getMainHandler().postDelayed(() -> updateNightModeWithDefaults(this, nightMode), delayMillis);
            return true;
        }
    }

    public static void updateNightModeWithDefaults(NightModeController controller, int nightMode) {
        updateNightMode$default(controller, nightMode, 0L, 2, null);
    }

    public static boolean updateNightMode$default(NightModeController controller, int nightMode, long delayMillis, int mask, Object handler) {
        if (handler == null) {
            // Mask bit 2 forces the delay to zero; a non-null last argument throws.
            if ((mask & 2) != 0) {
                delayMillis = 0;
            }
            return controller.applyNightMode(nightMode, delayMillis);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateNightMode");
    }

    public final void setCallback(NightMode nightMode) {
        nightMode.getClass();
        this.callback = nightMode;
    }

    public void attach(NightMode nightMode) {
        nightMode.getClass();
        setCallback(nightMode);
    }

    public NightModeController() {
    }
}
