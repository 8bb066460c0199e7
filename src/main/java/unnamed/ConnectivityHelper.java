/*
 * Registers a callback that follows the system's default network.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class ConnectivityHelper {

    public static final void registerDefaultCallback(ConnectivityManager cm, ConnectivityManager.NetworkCallback callback) {
        cm.registerDefaultNetworkCallback(callback);
    }
}
