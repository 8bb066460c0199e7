package unnamed;

import android.app.Activity;
import android.view.Window;

public final class WindowUtilsKt {
    public static final boolean hasScreenFlags(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // True only when bits 16 and 8 are both set; either alone gives false.
        return (flags & 16) == 16 && (flags & 8) == 8;
    }

    public static final void setSecureFlag(Window window, boolean enabled) {
        int flags = window.getAttributes().flags;
        boolean secure = (flags & 8192) == 8192;
        // Skips the window call when bit 8192 already matches the requested state.
        if (secure == enabled) {
            return;
        }
        if (enabled) {
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
    }
}
