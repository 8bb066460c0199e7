/*
 * Client-side proxy for a remote service reached through an IBinder and named by the interface
 * descriptor given to the superclass. Each method gets a parcel from zza(), writes its Bundle into
 * it with the zzc helpers, and passes it to zzb with its own fixed number: 3, 1 or 2. requestInfo
 * also writes the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class HpoaServiceProxy extends com.google.android.gms.internal.playcore_hsdp.zza implements HpoaService {
    public HpoaServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.play.core.hsdp.protocol.IHpoaService");
    }

    @Override
    public final void sendEvent(Bundle bundle) {
        Parcel parcel = zza();
        zzc.zzc(parcel, bundle);
        zzb(3, parcel);
    }

    @Override
    public final void requestInfo(Bundle bundle, BundleCallback bundleCallback) {
        Parcel parcel = zza();
        zzc.zzc(parcel, bundle);
        zzc.zzd(parcel, bundleCallback);
        zzb(1, parcel);
    }

    @Override
    public final void sendBundle(Bundle bundle) {
        Parcel parcel = zza();
        zzc.zzc(parcel, bundle);
        zzb(2, parcel);
    }
}
