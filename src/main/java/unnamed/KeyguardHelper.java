/*
 * Reports whether the device is secured with a PIN, pattern or password by asking the system
 * KeyguardManager, and treats a missing service as not secure.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

public class KeyguardHelper {

    public static class SystemServices {

        public static KeyguardManager getKeyguardManager(Context context) {
            return context.getSystemService(KeyguardManager.class);
        }

        public static boolean isDeviceSecure(KeyguardManager manager) {
            return manager.isDeviceSecure();
        }
    }

    public static boolean isDeviceSecure(Context context) {
        KeyguardManager manager = getKeyguardManager(context);
        // getSystemService can return null when the service is unavailable.
        if (manager == null) {
            return false;
        } else {
            return SystemServices.isDeviceSecure(manager);
        }
    }

    public static KeyguardManager getKeyguardManager(Context context) {
        return SystemServices.getKeyguardManager(context);
    }
}
