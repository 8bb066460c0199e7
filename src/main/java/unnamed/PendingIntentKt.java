package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import core.kit.CoreApp;

import java.io.Serializable;

public final class PendingIntentKt {
    /**
     * Bit 1 of the mask marks omitted flags, bit 2 the request code, bit 4 mutability. Omitted
     * values become FLAG_UPDATE_CURRENT, request code 0 and immutable.
     */
    public static /* synthetic */ PendingIntent createActivityPendingIntent$default(Intent intent, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = 134217728;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            z = true;
        }
        return createActivityPendingIntent(intent, i, i2, z);
    }

    public static final PendingIntent createActivityPendingIntent(Intent intent, int i, int i2, boolean z) {
        intent.getClass();
        // The request code is the second argument; an equal code with a matching intent makes the
        // system hand back the existing PendingIntent.
        PendingIntent activity = PendingIntent.getActivity(CoreApp.Companion.getContext(), i2, intent, flagsWithMutability(i, z));
        // The system returns null only when FLAG_NO_CREATE is set and nothing matches; this check
        // then throws.
        activity.getClass();
        return activity;
    }

    public static /* synthetic */ PendingIntent createBroadcastPendingIntent$default(Intent intent, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = 134217728;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            z = true;
        }
        return createBroadcastPendingIntent(intent, i, i2, z);
    }

    public static final PendingIntent createBroadcastPendingIntent(Intent intent, int i, int i2, boolean z) {
        intent.getClass();
        PendingIntent broadcast = PendingIntent.getBroadcast(CoreApp.Companion.getContext(), i2, intent, flagsWithMutability(i, z));
        broadcast.getClass();
        return broadcast;
    }

    public static /* synthetic */ PendingIntent createServicePendingIntent$default(Intent intent, int i, int i2, boolean z, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = 134217728;
        }
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        if ((i3 & 4) != 0) {
            z = true;
        }
        return createServicePendingIntent(intent, i, i2, z);
    }

    public static final PendingIntent createServicePendingIntent(Intent intent, int i, int i2, boolean z) {
        intent.getClass();
        PendingIntent service = PendingIntent.getService(CoreApp.Companion.getContext(), i2, intent, flagsWithMutability(i, z));
        service.getClass();
        return service;
    }

    public static final int flagsWithMutability(int i, boolean z) {
        // true adds FLAG_IMMUTABLE, false adds FLAG_MUTABLE; exactly one is always set. Example:
        // flagsWithMutability(134217728, true) gives 201326592.
        return z ? i | 67108864 : i | 33554432;
    }

    public static final <T extends Parcelable> T getParcelableExtraCompat(Intent intent, String str, final Class<T> cls) {
        intent.getClass();
        str.getClass();
        cls.getClass();
        if (Build.VERSION.SDK_INT >= 33) {
            return (T) intent.getParcelableExtra(str, cls);
        }
        return (T) intent.getParcelableExtra(str);
    }

    public static final <T extends Serializable> T getSerializableExtraCompat(final Intent intent, final String str, final Class<T> cls) {
        intent.getClass();
        str.getClass();
        cls.getClass();
        // API 33 added the class-checked overload; older versions only have the untyped call, so
        // the cast there is unchecked.
        if (Build.VERSION.SDK_INT >= 33) {
            return (T) intent.getSerializableExtra(str, cls);
        }
        return (T) intent.getSerializableExtra(str);
    }
}
