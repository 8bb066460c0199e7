/*
 * Reports whether the active network has a given capability and, if a transport is given, that
 * transport too. The connectivity service is fetched from the app instance on every call. A
 * missing service, active network or capabilities object gives false. One shared instance is
 * created in the static initializer. The default-argument helper fills in what its mask selects,
 * then delegates.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import core.kit.CoreApp;

public final class ConnectivityChecker2 {


	// Fills in the default arguments selected by the bit mask; 12 is NET_CAPABILITY_INTERNET
	public static boolean hasNetworkCapability$default(ConnectivityChecker2 checker, int capability, Integer transport, int mask, Object unused) {
		// Bit 1 of the mask replaces the capability and bit 2 replaces the transport. For example,
		// mask 3 ignores both passed values and checks only the internet capability on any
		// transport.
		if ((mask & 1) != 0) {
			capability = 12;
		}

		if ((mask & 2) != 0) {
			transport = null;
		}

		return checker.hasNetworkCapability(capability, transport);
	}


	// Public (API)
	// ============

	public static final ConnectivityChecker2 INSTANCE;

	public final boolean hasNetworkCapability(final int capability, final Integer transport) {
		Object systemService = CoreApp.Companion.getInstance().getSystemService("connectivity");
		ConnectivityManager manager;
		// A service that is absent or of another type leaves the manager null, which ends in
		// false.
		if (systemService instanceof ConnectivityManager) {
			manager = (ConnectivityManager) systemService;
		} else {
			manager = null;
		}

		if (manager != null) {
			Network activeNetwork = manager.getActiveNetwork();
			if (activeNetwork != null) {
				NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
				if (networkCapabilities == null) {
					return false;
				}

				// A null transport skips the transport test, so the capability alone decides.
				if (networkCapabilities.hasCapability(capability)
						&& (transport == null || networkCapabilities.hasTransport(transport))) {
					return true;
				}
			}
		}

		return false;
	}

	static {
		INSTANCE = new ConnectivityChecker2();
	}

}
