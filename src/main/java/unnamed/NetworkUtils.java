package unnamed;

import android.net.ConnectivityManager;

/**
 * Reports whether the active network is metered, through ConnectivityManager.
 */
public final class NetworkUtils {

    @Deprecated
    public static boolean isMetered(ConnectivityManager cm) {
        return cm.isActiveNetworkMetered();
    }
}
