package unnamed;

import android.net.NetworkRequest;
import kotlin.collections.ArraysKt;

public final class NetworkRequests {
    public static final NetworkRequests INSTANCE;

    static {
        NetworkRequests networkRequests = new NetworkRequests();
        INSTANCE = networkRequests;
    }

    /**
     * Capabilities rejected with IllegalArgumentException are logged and skipped, so one bad entry
     * never aborts the request.
     */
    public static final NetworkRequest buildNetworkRequest(int[] iArr, int[] iArr2) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int i : iArr) {
            try {
                builder.addCapability(i);
            } catch (IllegalArgumentException e) {
                Logger2.getInstance().warning(NetworkRequestCompat.Companion.getTag(), "Ignoring adding capability '" + i + "'", e);
            }
        }
        // Remove default capabilities that were not requested.
        for (int intValue : NetworkCapabilityIds.getFallbackCodes()) {
            // Default capabilities that were also requested are kept.
            if (!ArraysKt.contains(iArr, intValue)) {
                try {
                    builder.removeCapability(intValue);
                } catch (IllegalArgumentException e2) {
                    Logger2.getInstance().warning(NetworkRequestCompat.Companion.getTag(), "Ignoring removing default capability '" + intValue + "'", e2);
                }
            }
        }
        // Transport types are not guarded, so an invalid one propagates out of this method.
        for (int i2 : iArr2) {
            builder.addTransportType(i2);
        }
        NetworkRequest build = builder.build();
        return build;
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
