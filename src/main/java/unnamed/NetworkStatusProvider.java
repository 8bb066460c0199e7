/*
 * Builds a network condition from the application context. It returns Condition2.ALWAYS when the
 * connectivity service is missing, when ACCESS_NETWORK_STATE is not granted, or when creating the
 * ConnectivityChecker throws.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStatusProvider {
    public static final Condition2 create(Context context) {
        Context applicationContext = context.getApplicationContext();
        ConnectivityManager systemService = SystemServices.getSystemService(applicationContext, ConnectivityManager.class);
        if (systemService == null || !AndroidUtilsKt.hasPermission(applicationContext, "android.permission.ACCESS_NETWORK_STATE")) {
            return Condition2.ALWAYS;
        }
        try {
            return new ConnectivityChecker(systemService);
        } catch (Exception unused) {
            return Condition2.ALWAYS;
        }
    }
}
