/*
 * Reports whether the current user is unlocked, by asking UserManager.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public class UserUnlockUtil {
    public static boolean isUserUnlocked2(Context context)
    {
        return UnlockChecker.isUnlocked(context);
    }

    public static class UnlockChecker
    {
        public static boolean isUnlocked(Context context)
        {
            // UserManager.isUserUnlocked only exists from API level 24, so callers must not reach
            // this line on older devices.
            return context.getSystemService(android.os.UserManager.class).isUserUnlocked();
        }
    }

}
