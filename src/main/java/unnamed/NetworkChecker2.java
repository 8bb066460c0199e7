/*
 * Reports whether the active network currently offers internet capability, querying
 * ConnectivityManager anew on each evaluate call.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChecker2 implements Flag {
   public final ConnectivityManager connectivityManager;

   public NetworkChecker2(ConnectivityManager connectivityManager) {
      this.connectivityManager = connectivityManager;
   }

   @Override
   public boolean evaluate() {
      Network activeNetwork = this.connectivityManager.getActiveNetwork();
      // A null capabilities result, such as when no network is active, makes evaluate return
      // false.
      NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
      boolean hasInternet;
      if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
         hasInternet = true;
      } else {
         hasInternet = false;
      }

      return hasInternet;
   }
}
