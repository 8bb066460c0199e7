/*
 * Builds service, activity and broadcast PendingIntents on CoreApp's context, each adding a
 * mutability flag through getPendingIntentFlags. It also reads typed Parcelable or Serializable
 * extras on both older and newer Android versions. Each builder has a $default companion that
 * fills unset arguments from a bit mask and then calls the builder.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import core.kit.CoreApp;

import java.io.Serializable;

public final class PendingIntentUtilsKt {

    public static final PendingIntent createServicePendingIntent(@NonNull final Intent intent,
                                                                 final int flags,
                                                                 final int requestCode,
                                                                 final boolean immutable) {
        // The context comes from CoreApp, so callers pass no Context of their own.
        final PendingIntent pendingIntent = PendingIntent.getService(CoreApp.Companion.getContext(),
                requestCode, intent, getPendingIntentFlags(flags, immutable));
        return pendingIntent;
    }

    // Bits of mask pick the defaults: flags, request code, immutability
    public static PendingIntent createServicePendingIntent$default(final Intent intent,
                                                                   final int flags,
                                                                   final int requestCode,
                                                                   final boolean immutable,
                                                                   final int mask,
                                                                   final Object marker) {
        // For example, mask 3 gives FLAG_UPDATE_CURRENT and request code 0 but keeps the caller's
        // immutable value, while mask 0 passes all three arguments through. Only bits 1, 2 and 4
        // are read.
        return createServicePendingIntent(intent,
                (mask & 1) != 0 ? PendingIntent.FLAG_UPDATE_CURRENT : flags,
                (mask & 2) != 0 ? 0 : requestCode,
                (mask & 4) != 0 ? true : immutable);
    }

    // Define a function to create a PendingIntent for an activity
    public static final PendingIntent createActivityPendingIntent(@NonNull final Intent intent,
                                                          final int flags,
                                                          final int requestCode,
                                                          final boolean immutable) {
        final PendingIntent pendingIntent = PendingIntent.getActivity(CoreApp.Companion.getContext(),
                requestCode, intent, getPendingIntentFlags(flags, immutable));
        return pendingIntent;
    }

    /**
     * Uses the same mask rules as the service variant: bit 1 selects FLAG_UPDATE_CURRENT, bit 2
     * request code 0, and bit 4 immutable.
     */
    public static PendingIntent createActivityPendingIntent$default(final Intent intent,
                                                                    final int flags,
                                                                    final int requestCode,
                                                                    final boolean immutable,
                                                                    final int mask,
                                                                    final Object marker) {
        return createActivityPendingIntent(intent,
                (mask & 1) != 0 ? PendingIntent.FLAG_UPDATE_CURRENT : flags,
                (mask & 2) != 0 ? 0 : requestCode,
                (mask & 4) != 0 ? true : immutable);
    }

    public static final int getPendingIntentFlags(final int initialFlags,
                                                  final boolean immutable) {
        int flags = initialFlags;
        // Exactly one of FLAG_IMMUTABLE or FLAG_MUTABLE is ORed in. For example,
        // FLAG_UPDATE_CURRENT with immutable true yields FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        flags |= immutable ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_MUTABLE;
        return flags;
    }

    public static final PendingIntent createBroadcastPendingIntent(@NonNull final Intent intent,
                                                                   final int flags,
                                                                   final int requestCode,
                                                                   final boolean immutable) {
        // Android reuses an existing PendingIntent with the same request code and matching intent.
        // FLAG_UPDATE_CURRENT, the masked default, then replaces that PendingIntent's extras.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(CoreApp.Companion.getContext(),
                requestCode, intent, getPendingIntentFlags(flags, immutable));
        return pendingIntent;
    }

    public static PendingIntent createBroadcastPendingIntent$default(final Intent intent,
                                                                     final int flags,
                                                                     final int requestCode,
                                                                     final boolean immutable,
                                                                     final int mask,
                                                                     final Object marker) {
        // Uses the same defaults as the service and activity variants.
        return createBroadcastPendingIntent(intent,
                (mask & 1) != 0 ? PendingIntent.FLAG_UPDATE_CURRENT : flags,
                (mask & 2) != 0 ? 0 : requestCode,
                (mask & 4) != 0 ? true : immutable);
    }

    public static final <T extends Parcelable> T getParcelableExtra(@NonNull final Intent intent,
                                                                    @NonNull final String name,
                                                                    @NonNull final Class<T> clazz) {
        // On TIRAMISU and later, the class-checked overload is used. Older versions use the
        // untyped call, whose result is returned as T with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getParcelableExtra(name, clazz);
        }
        return intent.getParcelableExtra(name);
    }

    public static final <T extends Serializable> T getSerializableExtra(@NonNull final Intent intent,
                                                                        @NonNull final String name,
                                                                        @NonNull final Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra(name, clazz);
        }
        // The cast is unchecked because of erasure. A stored value of another Serializable type
        // therefore shows up as ClassCastException only where the caller uses it as T.
        return (T) intent.getSerializableExtra(name);
    }
}
