/*
 * Reports whether the current user is unlocked by asking the platform UserManager system service,
 * through a nested helper class.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockUtils {
    public static boolean isUserUnlocked2(Context context) {
        return ApiHelper.isUserUnlocked3(context);
    }

    public static class ApiHelper {
        public static boolean isUserUnlocked3(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }
}
