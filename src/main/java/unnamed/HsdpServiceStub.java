/*
 * Binder stub for the HSDP service interface. asInterface hands back the in-process implementation
 * when the binder has one, otherwise a HsdpServiceProxy over the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class HsdpServiceStub extends zzb implements RemoteCallService {
    public static RemoteCallService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (localInterface instanceof RemoteCallService) {
            return (RemoteCallService) localInterface;
        }
        return new HsdpServiceProxy(binder);
    }

    protected HsdpServiceStub() {
        super(null);
    }
}
