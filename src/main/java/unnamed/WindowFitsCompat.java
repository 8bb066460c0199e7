/*
 * Sets whether a window's content fits inside the system bars. The implementation is picked by SDK
 * level: 35 and up, 30 to 34, and below 30. createController only wraps the window and its anchor
 * view in a WindowInsetsHelper2.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowFitsCompat {

    public static WindowInsetsHelper2 createController(Window window, View anchorView) {
        return new WindowInsetsHelper2(window, anchorView);
    }

    public static void setFitsSystemWindows(Window window, boolean fitsSystemWindows) {
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= 35) {
            Api35Impl.apply(window, fitsSystemWindows);
            return;
        }

        if (sdkInt >= 30) {
            Api30Impl.apply(window, fitsSystemWindows);
            return;
        }

        LegacyImpl.apply(window, fitsSystemWindows);
    }

    public static class Api35Impl {
        public static void apply(Window window, boolean fitsSystemWindows) {
            window.setDecorFitsSystemWindows(fitsSystemWindows);
        }
    }

    public static class Api30Impl {
        public static void apply(Window window, boolean fitsSystemWindows) {
            View view = window.getDecorView();
            int flags = view.getSystemUiVisibility();
            // On 30 to 34 the layout-stable flag is cleared when fitting and set when not fitting,
            // and then setDecorFitsSystemWindows is also called.
            int updated = fitsSystemWindows ? (flags & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE) : (flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            view.setSystemUiVisibility(updated);
            window.setDecorFitsSystemWindows(fitsSystemWindows);
        }
    }

    public static class LegacyImpl {
        public static void apply(Window window, boolean fitsSystemWindows) {
            View view = window.getDecorView();
            int flags = view.getSystemUiVisibility();
            // Below 30 only these three layout flags change, all together. Example: fits=false ORs
            // in all three, and fits=true clears all three while every other flag stays as it was.
            int mask = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int updated = fitsSystemWindows ? (flags & ~mask) : (flags | mask);
            view.setSystemUiVisibility(updated);
        }
    }
}
