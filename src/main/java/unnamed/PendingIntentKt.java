/*
 * Builds activity, broadcast and service PendingIntents against the application context from
 * CoreApp, adding a mutability flag to each, and reads typed Parcelable or Serializable extras
 * across SDK levels. Each $default variant fills omitted arguments from a bitmask before calling
 * its full-argument counterpart.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import core.kit.CoreApp;

import java.io.Serializable;

public final class PendingIntentKt {
    /**
     * Mask bit 1 defaults flags to FLAG_UPDATE_CURRENT, bit 2 sets the request code to 0, and bit
     * 4 sets immutable to true; e.g. mask 5 keeps only the caller's requestCode. The trailing
     * Object is ignored.
     */
    public static /* synthetic */ PendingIntent createActivityPendingIntent$default(Intent intent, int flags, int requestCode, boolean immutable, int mask, Object obj) {
        if ((mask & 1) != 0) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        if ((mask & 2) != 0) {
            requestCode = 0;
        }
        if ((mask & 4) != 0) {
            immutable = true;
        }
        return createActivityPendingIntent(intent, flags, requestCode, immutable);
    }

    public static final PendingIntent createActivityPendingIntent(Intent intent, int flags, int requestCode, boolean immutable) {
        intent.getClass();
        // The mutability flag is added here, so callers pass only the other flags.
        PendingIntent activity = PendingIntent.getActivity(CoreApp.Companion.getContext(), requestCode, intent, flagsWithMutability(flags, immutable));
        // With FLAG_NO_CREATE in flags and no matching intent, getActivity returns null and this
        // throws NullPointerException.
        activity.getClass();
        return activity;
    }

    /**
     * Same defaulting bits as the activity variant.
     */
    public static /* synthetic */ PendingIntent createBroadcastPendingIntent$default(Intent intent, int flags, int requestCode, boolean immutable, int mask, Object obj) {
        if ((mask & 1) != 0) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        if ((mask & 2) != 0) {
            requestCode = 0;
        }
        if ((mask & 4) != 0) {
            immutable = true;
        }
        return createBroadcastPendingIntent(intent, flags, requestCode, immutable);
    }

    public static final PendingIntent createBroadcastPendingIntent(Intent intent, int flags, int requestCode, boolean immutable) {
        intent.getClass();
        PendingIntent broadcast = PendingIntent.getBroadcast(CoreApp.Companion.getContext(), requestCode, intent, flagsWithMutability(flags, immutable));
        broadcast.getClass();
        return broadcast;
    }

    /**
     * Same defaulting bits as the activity variant.
     */
    public static /* synthetic */ PendingIntent createServicePendingIntent$default(Intent intent, int flags, int requestCode, boolean immutable, int mask, Object obj) {
        if ((mask & 1) != 0) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        if ((mask & 2) != 0) {
            requestCode = 0;
        }
        if ((mask & 4) != 0) {
            immutable = true;
        }
        return createServicePendingIntent(intent, flags, requestCode, immutable);
    }

    public static final PendingIntent createServicePendingIntent(Intent intent, int flags, int requestCode, boolean immutable) {
        intent.getClass();
        PendingIntent service = PendingIntent.getService(CoreApp.Companion.getContext(), requestCode, intent, flagsWithMutability(flags, immutable));
        service.getClass();
        return service;
    }

    /**
     * ORs rather than replaces, so FLAG_UPDATE_CURRENT with immutable true yields
     * FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE; a mutability bit already in flags stays set.
     */
    public static final int flagsWithMutability(int flags, boolean immutable) {
        return immutable ? flags | PendingIntent.FLAG_IMMUTABLE : flags | PendingIntent.FLAG_MUTABLE;
    }

    public static final <T extends Parcelable> T getParcelableExtraCompat(Intent intent, String name, final Class<T> cls) {
        intent.getClass();
        name.getClass();
        cls.getClass();
        // API 33 added the overload that takes the expected class.
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(name, cls);
        }
        // Older releases get no type check here; the unchecked cast is erased, so a wrong type
        // surfaces as ClassCastException where the caller uses the result.
        return (T) intent.getParcelableExtra(name);
    }

    public static final <T extends Serializable> T getSerializableExtraCompat(final Intent intent, final String name, final Class<T> cls) {
        intent.getClass();
        name.getClass();
        cls.getClass();
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getSerializableExtra(name, cls);
        }
        // Same unchecked fallback as the Parcelable variant.
        return (T) intent.getSerializableExtra(name);
    }
}
