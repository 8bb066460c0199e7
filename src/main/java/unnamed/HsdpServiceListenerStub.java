/*
 * Receives incoming binder transactions and turns each one into a ResultCallback11 call that
 * carries a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class HsdpServiceListenerStub extends zzb implements ResultCallback11 {
    public HsdpServiceListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServiceListener");
    }

    /**
     * Code 1 goes to onResult and code 2 to onEvent, each after a Bundle is read from data; any
     * other code returns false to report that it was not handled.
     */
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        Bundle bundle;
        if (code == 1) {
            bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
            zzc.zzb(data);
            onResult(bundle);
        } else if (code != 2) {
            return false;
        } else {
            bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
            zzc.zzb(data);
            onEvent(bundle);
        }
        return true;
    }
}
