/*
 * Static facade forwarding sign-in state, user id and initialisation to one shared AuthManager;
 * init passes the application context, not the caller's.
 */
package unnamed;

import android.content.Context;

public final class Auth {
    public static AuthManager manager = new AuthManager();

    public static String getUserId() {
        return manager.getUserId();
    }

    public static boolean isSignedIn() {
        return manager.isSignedIn();
    }

    public static void init(Context context) {
        manager.init(context.getApplicationContext());
    }
}
