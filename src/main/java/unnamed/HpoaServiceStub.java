/*
 * Binder stub base for HpoaService. For a null binder, asInterface returns null. It returns the
 * local object when the binder's local interface for the service descriptor is an HpoaService, and
 * otherwise wraps the binder in a new HpoaServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.playcore_hsdp.zzb;

public abstract class HpoaServiceStub extends zzb implements HpoaService {
    public static HpoaService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        if (queryLocalInterface instanceof HpoaService) {
            return (HpoaService) queryLocalInterface;
        }
        return new HpoaServiceProxy(iBinder);
    }

    protected HpoaServiceStub() {
        super(null);
    }
}
