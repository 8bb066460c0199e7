/*
 * Static helper that sets a JobInfo.Builder's required network from a NetworkRequest; the builder
 * call needs API level 28.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobExtensionsKt {
    public static final void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
