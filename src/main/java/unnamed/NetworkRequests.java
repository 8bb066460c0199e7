/*
 * Builds Android NetworkRequest objects from arrays of capability and transport ids and wraps them
 * in NetworkRequestCompat. The singleton also exposes direct capability and transport checks on a
 * request.
 */
package unnamed;

import android.net.NetworkRequest;
import kotlin.collections.ArraysKt;

public final class NetworkRequests {
    public static final NetworkRequests INSTANCE;

    static {
        NetworkRequests networkRequests = new NetworkRequests();
        INSTANCE = networkRequests;
    }

    public static final NetworkRequest buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            // An id that the builder rejects with IllegalArgumentException is logged as a warning
            // and skipped, so one bad capability does not fail the whole request.
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Logger2.getInstance().warning(NetworkRequestCompat.Companion.getTag(), "Ignoring adding capability '" + capability + "'", e);
            }
        }
        // Remove default capabilities that were not requested.
        for (int defaultCapability : NetworkCapabilityIds.getFallbackCodes()) {
            // For example, with capabilities {12}, every fallback code except 12 is removed from
            // the builder.
            if (!ArraysKt.contains(capabilities, defaultCapability)) {
                try {
                    builder.removeCapability(defaultCapability);
                } catch (IllegalArgumentException e) {
                    Logger2.getInstance().warning(NetworkRequestCompat.Companion.getTag(), "Ignoring removing default capability '" + defaultCapability + "'", e);
                }
            }
        }
        // Transports have no try/catch, so a rejected transport id propagates out of
        // buildNetworkRequest.
        for (int transport : transports) {
            builder.addTransportType(transport);
        }
        return builder.build();
    }

    public final NetworkRequestCompat createWrapper(int[] capabilities, int[] transportTypes) {
        return new NetworkRequestCompat(buildNetworkRequest(capabilities, transportTypes));
    }

    public final boolean hasCapability(NetworkRequest networkRequest, int i) {
        return networkRequest.hasCapability(i);
    }

    public final boolean hasTransport(NetworkRequest networkRequest, int i) {
        return networkRequest.hasTransport(i);
    }
}
