/*
 * Styles a window's system bars. It stops the window fitting system windows and colors the status
 * and navigation bars with the value each ThemeValue picks from its light flag. It then sets each
 * bar's light appearance to the opposite of that flag through a WindowInsetsHelper2 built on the
 * window and view.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.Objects;

public class WindowBarStyler extends WindowAttachHandler {
    @Override
    public void applyStyle(ThemeValue statusBarThemeValue, ThemeValue navBarThemeValue, Window window, View view, boolean isLightStatusBars, boolean isLightNavBars) {
        // All four arguments are checked before any change, so a null leaves the window untouched.
        Objects.requireNonNull(statusBarThemeValue);
        Objects.requireNonNull(navBarThemeValue);
        Objects.requireNonNull(window);
        Objects.requireNonNull(view);
        WindowDecorHelper.setFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarThemeValue.pickValue(isLightStatusBars));
        window.setNavigationBarColor(navBarThemeValue.pickValue(isLightNavBars));
        WindowInsetsHelper2 windowInsetsController = new WindowInsetsHelper2(window, view);
        windowInsetsController.setAppearanceLightStatusBars(!isLightStatusBars);
        windowInsetsController.setAppearanceLightNavigationBars(!isLightNavBars);
    }
}
