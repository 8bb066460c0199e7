/*
 * Condition that holds when the active network reports the internet capability. check queries the
 * ConnectivityManager on each call, so the result reflects the network at that moment and is never
 * cached.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityChecker implements Condition2 {

    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean check() {
        // Only NET_CAPABILITY_INTERNET is tested, not validation, so a network that declares
        // internet access counts whether or not the system has validated it.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

        // With no active network, or with no
        // capabilities available for it, the check returns false.
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
