package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowStyleAttachHandler extends WindowAttachHandler {
    @Override
    public void applyStyle(
        ThemeValue statusBarColor,
        ThemeValue navigationBarColor,
        Window hostWindow,
        View hostView,
        boolean useLightStatusBarStyle,
        boolean useLightNavigationBarStyle
    ) {
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(hostWindow, false);
        hostWindow.setStatusBarColor(statusBarColor.pickValue(useLightStatusBarStyle));
        // The navigation bar always takes the dark value, whatever its flag says.
        hostWindow.setNavigationBarColor(navigationBarColor.getDarkValue());
        // Light status icons are requested exactly when useLightStatusBarStyle is false.
        new WindowInsetsHelper2(hostWindow, hostView).setAppearanceLightStatusBars(!useLightStatusBarStyle);
    }
}
