/*
 * Handles incoming transactions under the named interface descriptor and routes them to the
 * AdvertisingResultCallback methods. Code 1 passes a Bundle taken from the parcel through
 * Bundle.CREATOR to onResult, and code 2 does the same for onFailure. Any other code returns
 * false, reporting the call as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzb;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public abstract class PrewarmListenerStub extends zzb implements AdvertisingResultCallback {

    public PrewarmListenerStub() {
        super("com.google.android.play.core.hsdp.protocol.IHsdpServicePrewarmListener");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        if (i == 1) {
            Bundle bundle = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
            zzc.zzb(parcel);
            onResult(bundle);
        } else {
            if (i != 2) {
                return false;
            }
            Bundle bundle = (Bundle) zzc.zza(parcel, Bundle.CREATOR);
            zzc.zzb(parcel);
            onFailure(bundle);
        }
        return true;
    }
}
