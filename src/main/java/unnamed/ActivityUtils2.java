package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window set-up of the screens that draw under the system bars.
 */
public final class ActivityUtils2 {
    /** Lets the content run under the status and navigation bars; the insets helper pads it back. */
    public static final void applyWindowFlags(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    /** Clear bars, with dark icons on a light theme and light icons at night. */
    public static final void applyStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(night != Configuration.UI_MODE_NIGHT_YES);
        controller.setAppearanceLightNavigationBars(night != Configuration.UI_MODE_NIGHT_YES);
    }
}
