/*
 * Handles window inset setup for different platform versions. CreateInsetsController builds a
 * compat controller, and setDecorFitsSystemWindows picks one of three implementations by SDK
 * level. Level 35 and up call the platform method alone, levels 30 to 34 also toggle the
 * layout-stable flag, and older levels only set three legacy layout flags on the decor view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsControllerFactory {

    public static WindowInsetsControllerCompat createInsetsController(Window window, View view) {
        return new WindowInsetsControllerCompat(window, view);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        // Checks run from newest to oldest, so for example SDK 33 fails the first test and takes
        // the API 30 path.
        if (Build.VERSION.SDK_INT >= 35) {
            Api35Impl.applyDecorFits(window, decorFitsSystemWindows);
        } else if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl.applyDecorFitsWithFlags(window, decorFitsSystemWindows);
        } else {
            LegacyImpl.applyUiFlags(window, decorFitsSystemWindows);
        }
    }

    public static class Api35Impl {
        public static void applyDecorFits(Window window, boolean decorFitsSystemWindows) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    public static class Api30Impl {
        public static void applyDecorFitsWithFlags(Window window, boolean decorFitsSystemWindows) {
            final View decorView = window.getDecorView();
            // This is a read-modify-write, so any other visibility flags already set on the decor
            // view are kept.
            final int oldSysUiVis = decorView.getSystemUiVisibility();
            int sysUiVis = oldSysUiVis;
            if (decorFitsSystemWindows) {
                // Fitting clears the flag, and not fitting sets it.
                sysUiVis &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                sysUiVis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            decorView.setSystemUiVisibility(sysUiVis);
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        }
    }

    public static class LegacyImpl {
        @SuppressWarnings("deprecation")
        public static void applyUiFlags(Window window, boolean decorFitsSystemWindows) {
            final View decorView = window.getDecorView();
            final int oldSysUiVis = decorView.getSystemUiVisibility();
            int sysUiVis = oldSysUiVis;
            if (decorFitsSystemWindows) {
                // Fitting clears all three layout flags so content stays inside the system bars,
                // and not fitting sets them so content extends behind the bars.
                sysUiVis &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                sysUiVis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            // Only those three bits change, so any other flags on the decor view, such as the
            // light status bar bit, are kept.
            decorView.setSystemUiVisibility(sysUiVis);
        }
    }
}
