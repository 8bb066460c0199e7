/*
 * setSecure adds or clears FLAG_SECURE on a window only when its current state differs from the
 * requested one. hasImmersiveFlags reports whether the activity window's flags contain every bit
 * of the mask 24.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtils {
    public static final void setSecure( Window window, boolean secure) {
        // The window is already in the requested state, so it is left untouched.
        if (((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE) == secure) {
            return;
        }
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static final boolean hasImmersiveFlags(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & 24) == 24;
    }
}
