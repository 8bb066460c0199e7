/*
 * Maps the system UI mode to a ConnectionType2 once init has cached the UiModeManager from a
 * Context; before init, or after init with a null context, getDeviceType returns OTHER.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;

public final class DeviceTypeDetector {
	public static UiModeManager uiModeManager;

	public static ConnectionType2 getDeviceType() {
		UiModeManager manager = uiModeManager;
		if (manager != null) {
			int currentModeType = manager.getCurrentModeType();
			// 1 is UiModeManager's normal mode type and 4 its television type; every other type,
			// such as car or watch, falls through to OTHER.
			if (currentModeType == 1) {
				return ConnectionType2.MOBILE;
			}
			if (currentModeType == 4) {
				return ConnectionType2.CTV;
			}
		}

		return ConnectionType2.OTHER;
	}

	public static void init(Context context) {
		if (context != null) {
			uiModeManager = (UiModeManager)context.getSystemService("uimode");
		}

	}
}
