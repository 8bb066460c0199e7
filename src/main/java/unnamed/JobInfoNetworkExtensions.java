/*
 * Sets a NetworkRequest as the required network on a JobInfo.Builder through one static helper.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoNetworkExtensions {
    public static final void applyNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
