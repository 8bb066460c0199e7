/*
 * Filter over NetworkState with priority 7. isEligible is true when the network is blocked,
 * disconnected, or not validated; isNetworkConnected checks that a message's required network type
 * is CONNECTED.
 */
package unnamed;

import android.os.Build;

/**
 * Controller for the constraint that the network is connected.
 */
public final class NetworkConnectedController extends BaseFilter<NetworkState> {

    public final int priority = 0x7;

    public NetworkConnectedController(Source2<NetworkState> connectivityProvider) {
        super(connectivityProvider);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isEligible(NetworkState value) {
        // Validation is only consulted from Android O (API 26) onward.
        return value.isBlocked() || !value.isConnected() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !value.isValidated();
    }

    @Override
    public boolean isNetworkConnected(Message6 connectionInfo) {
        return connectionInfo.constraints.getNetworkType() == MeterType.CONNECTED;
    }
}
