/*
 * Returns a new, empty android.media.metrics NetworkEvent.Builder on each call.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilders {
    public static final NetworkEvent.Builder newBuilder() {
        return new NetworkEvent.Builder();
    }
}
