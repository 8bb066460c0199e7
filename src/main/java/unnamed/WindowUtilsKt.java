/*
 * Helpers over a window's layout flags. hasScreenFlags reports whether bits 16 and 8 are both set.
 * setSecureFlag adds or clears FLAG_SECURE only when the current state differs from the requested
 * one.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtilsKt {
    public static final boolean hasScreenFlags(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & 16) == 16 && (flags & 8) == 8;
    }

    public static final void setSecureFlag(Window window, boolean enabled) {
        int flags = window.getAttributes().flags;
        boolean secure = (flags & WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE;
        // Returning early when the state already matches avoids a redundant window attribute
        // update.
        if (secure == enabled) {
            return;
        }
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
