/*
 * Runnable that hands a stored bundle to the service reached through the holder inside the given
 * service object, ignoring RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ReplyBundleRunnable implements Runnable {
    public final com.google.android.play.core.hsdp.service.super_ service;
    public final Bundle bundle;

    public ReplyBundleRunnable(com.google.android.play.core.hsdp.service.super_ service, Bundle bundle) {
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        com.google.android.play.core.hsdp.service.super_ service = this.service;
        Bundle bundle = this.bundle;
        try {
            if(false) {
                throw (RemoteException) null;
            }

            // A null holder makes throw null raise NullPointerException, which the RemoteException
            // catch does not swallow. A null service from the holder simply ends the run without
            // delivering the bundle.
            ServiceHolder holder = service.for__4;
            if(holder == null) {
                throw null;
            }

            HpoaService hpoaService = (HpoaService)holder.getService();
            if(hpoaService == null) {
                return;
            }

            hpoaService.deliverReply(bundle);
        }
        catch(RemoteException e) {
        }
    }
}
