/*
 * Reads runtime billing flags, each with a fallback: batch size 100, retry count 3, timeout 60000
 * ms and multiplier 2.0. Every getter runs a provider through getFlagOrDefault under the class
 * lock.
 */
package unnamed;

import android.content.Context;

import com.android.billingclient.api.zzeo;
import com.android.billingclient.api.zzep;
import com.android.billingclient.api.zzeq;
import com.android.billingclient.api.zzer;
import com.google.android.gms.internal.play_billing.zzc;

public final class RuntimeFlags {

    public static Object getFlagOrDefault(ValueProvider3 valueProvider3, Object obj) {
        try {
            // Any exception from the provider is logged and replaced by the default.
            return valueProvider3.zza();
        } catch (Exception e) {
            zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: ".concat(e.toString()));
            return obj;
        }
    }

    public static synchronized long getBatchSize(Context context) {
        long longValue;
        synchronized (RuntimeFlags.class) {
            // The cast runs outside the try, so a provider value of another type throws
            // ClassCastException instead of falling back.
            longValue = ((Long) getFlagOrDefault(new zzeo(context), 100L)).longValue();
        }
        return longValue;
    }

    public static synchronized long getRetryCount(Context context) {
        long longValue;
        synchronized (RuntimeFlags.class) {
            longValue = ((Long) getFlagOrDefault(new zzeq(context), 3L)).longValue();
        }
        return longValue;
    }

    public static synchronized long getTimeoutMillis(Context context) {
        long longValue;
        synchronized (RuntimeFlags.class) {
            longValue = ((Long) getFlagOrDefault(new zzep(context), 60000L)).longValue();
        }
        return longValue;
    }

    public static synchronized double getMultiplier(Context context) {
        double doubleValue;
        synchronized (RuntimeFlags.class) {
            doubleValue = ((Double) getFlagOrDefault(new zzer(context), Double.valueOf(2.0d))).doubleValue();
        }
        return doubleValue;
    }
}
