/*
 * Client side of a binder interface: each method fills a Parcel from zza() with its arguments and
 * passes it to zzb together with a code specific to that method.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.playcore_hsdp.zzc;

import java.util.List;

public final class HsdpServiceProxy extends com.google.android.gms.internal.playcore_hsdp.zza implements RemoteCallService {
    public HsdpServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
    }

    /**
     * Writes the three strings, then the bundle, then the callback, under code 2; the receiving
     * side must read them in this same order.
     */
    @Override
    public final void sendRequest(String first, String second, String third, Bundle bundle, ResultCallback11 callback) {
        Parcel parcel = zza();
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeString(third);
        com.google.android.gms.internal.playcore_hsdp.zzc.zzc(parcel, bundle);
        com.google.android.gms.internal.playcore_hsdp.zzc.zzd(parcel, callback);
        zzb(2, parcel);
    }

    /**
     * Uses code 1; the list is written with writeTypedList, so its elements must be Parcelable.
     */
    @Override
    public final void sendBatch(String first, List list, AdvertisingResultCallback advertisingResultCallback) {
        Parcel parcel = zza();
        parcel.writeString(first);
        parcel.writeTypedList(list);
        zzc.zzd(parcel, advertisingResultCallback);
        zzb(1, parcel);
    }

    /**
     * Uses code 4 and writes only the bundle and then the callback.
     */
    @Override
    public final void fetchData(Bundle bundle, ResultCallback11 callback) {
        Parcel parcel = zza();
        zzc.zzc(parcel, bundle);
        zzc.zzd(parcel, callback);
        zzb(4, parcel);
    }
}
