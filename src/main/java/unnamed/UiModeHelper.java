/*
 * Classifies the device from a UI mode service kept in a static field; until init runs with a
 * non-null context, getDeviceType returns OTHER.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class UiModeHelper {
    public static UiModeManager uiModeManager;

    public static DeviceType getDeviceType() {
        if(uiModeManager != null) {
            // Television maps to CTV, normal to MOBILE, and every other mode type to OTHER.
            switch (uiModeManager.getCurrentModeType()) {
                case Configuration.UI_MODE_TYPE_TELEVISION:
                    return DeviceType.CTV;

                case Configuration.UI_MODE_TYPE_NORMAL:
                    return DeviceType.MOBILE;
            }
        }
        return DeviceType.OTHER;
    }

    public static void init(Context context) {
        if(context != null) {
            uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        }
    }
}
