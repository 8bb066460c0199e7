/*
 * Callback for LocalBroadcaster that keeps a certificate host, a path and an install callback. On
 * each broadcast it hands them, together with the received extras, to
 * InstallCertActivityLauncher.static__2, which does all the work.
 */
package unnamed;

import com.microsoft.identity.common.internal.broker.IInstallCertCallback;
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher;
import com.microsoft.identity.common.java.util.ported.LocalBroadcaster;
import com.microsoft.identity.common.java.util.ported.PropertyBag;

public final class InstallCertReceiver implements LocalBroadcaster.IReceiverCallback {
    public final String certHost;
    public final String certPath;
    private final IInstallCertCallback callback;

    /**
     * The host, path and callback are kept for use when a broadcast arrives.
     */
    public InstallCertReceiver(String certHost, String certPath, IInstallCertCallback callback) {
        this.certHost = certHost;
        this.certPath = certPath;
        this.callback = callback;
    }

    @Override // com.microsoft.identity.common.java.util.ported.LocalBroadcaster.IReceiverCallback
    public final void onReceive(PropertyBag extras) {
        // The extras are not read here; they are passed through exactly as received.
        InstallCertActivityLauncher.static__2(this.certHost, this.certPath, this.callback, extras);
    }
}
