/*
 * When run, hands a result bundle and callback to the service reached through the handle. If no
 * service is available, run returns without doing anything, and a RemoteException from onResult is
 * caught and ignored, so in both cases the result is not delivered.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceCallbackRunnable implements Runnable {
    public final Bundle resultBundle;

    public final com.google.android.play.core.hsdp.service.super_ serviceHandle;

    public final ResultCallback callback;

    public ServiceCallbackRunnable(com.google.android.play.core.hsdp.service.super_ serviceHandle, Bundle resultBundle, ResultCallback callback) {
        this.serviceHandle = serviceHandle;
        this.resultBundle = resultBundle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The service is looked up when run executes, not when the runnable is built.
            HpoaService service = (HpoaService) this.serviceHandle.for__4.getService();
            if (service == null) {
                return;
            }
            service.onResult(this.resultBundle, this.callback);
        } catch (RemoteException unused) {
        }
    }
}
