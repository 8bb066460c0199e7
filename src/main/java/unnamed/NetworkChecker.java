/*
 * Answers whether the active network has a given capability and, optionally, a given transport,
 * using the ConnectivityManager from the app-wide context. The $default helper fills in omitted
 * arguments from a bit mask.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import core.kit.CoreApp;

public final class NetworkChecker {

    public static final NetworkChecker instance = new NetworkChecker();

    /**
     * @param networkCap 网络功能标记
     * @param transport  传输层级要求，默认为null表示不限制传输层类型
     */
    public final boolean hasNetworkCapability(
            int networkCap,
            Integer transport
    ) {
        Context context = CoreApp.Companion.getInstance();
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityMgr = systemService instanceof ConnectivityManager
                ? (ConnectivityManager) systemService
                : null;

        // 提前检查manager是否可用，避免无效调用
        Network activeNetwork = connectivityMgr != null ? connectivityMgr.getActiveNetwork() : null;
        // A missing connectivity service or no active network both count as not having the
        // capability.
        if (activeNetwork == null) return false;

        NetworkCapabilities capabilities = connectivityMgr.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) return false;
        if (!capabilities.hasCapability(networkCap)) return false;

        // 短路求值：如果未指定传输类型，则此条件为真
        return transport == null || capabilities.hasTransport(transport);
    }

    public static boolean hasNetworkCapability$default(
            NetworkChecker networkChecker,
            int networkCap,
            Integer transport,
            int mask,
            Object handler
    ) {
        if ((mask & 1) != 0) {
            // Bit 1 means the capability was left out; 12 is
            // NetworkCapabilities.NET_CAPABILITY_INTERNET, so the default check is for internet
            // access.
            networkCap = 12;
        }

        if ((mask & 2) != 0) {
            // Bit 2 means no transport was given, so any transport passes the final check.
            transport = null;
        }

        return networkChecker.hasNetworkCapability(networkCap, transport);
    }
}
