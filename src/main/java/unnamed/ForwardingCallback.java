/*
 * Adapts one billing callback type to another by passing each integer it receives unchanged to the
 * wrapped callback's zzb.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class ForwardingCallback extends zzbb {
    public final zzp callback;

    public ForwardingCallback(zzp callback) {
        this.callback = callback;
    }

    @Override
    public final void zza(int i) {
        this.callback.zzb(i);
    }
}
