package unnamed;

import android.view.View;
import android.view.Window;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Applies theme values to the system bars.
 */
public class SystemBarsStyler extends WindowStyler {
    @Override
    public void applyStyle(ThemeValue statusBarValue,
                           ThemeValue navigationBarValue,
                           Window window,
                           View view, boolean isStatusBarColorDark,
                           boolean isNavigationBarColorDark) {
        // The window draws behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.setStatusBarColor(statusBarValue.resolveValue(isStatusBarColorDark));
        window.setNavigationBarColor(navigationBarValue.resolveValue(isNavigationBarColorDark));

        window.setStatusBarContrastEnforced(false);
        // Contrast is enforced on the navigation bar only when its mode is 0, and never on the
        // status bar.
        window.setNavigationBarContrastEnforced(navigationBarValue.getMode() == 0);

        // Light bar appearance is used when the corresponding bar is not dark.
        WindowInsetsControllerCompat insetsHelper = new WindowInsetsControllerCompat(window, view);
        // A light appearance is requested exactly when the matching dark flag is false.
        insetsHelper.setAppearanceLightNavigationBars(!isNavigationBarColorDark);
        insetsHelper.setAppearanceLightStatusBars(!isStatusBarColorDark);
    }
}
