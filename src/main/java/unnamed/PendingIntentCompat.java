package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat {

    /**
     * When mutable is true, flags pass unchanged below API 31 and gain one bit from 31 on. When
     * false, a different bit is always added. Existing bits are kept.
     */
    public static int applyMutability(boolean mutable, int flags) {
        if (mutable) {
            if (Build.VERSION.SDK_INT < 31) {
                return flags;
            } else {
                flags = flags | PendingIntent.FLAG_MUTABLE;
                return flags;
            }
        } else {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
            return flags;
        }
    }

    public static PendingIntent getActivity(Context context
            , int num, Intent intent, int flags, boolean mutable
    ) {
        // The mutable argument becomes applyMutability's mutable flag.
        return PendingIntent.getActivity(context, num, intent, applyMutability(mutable, flags));
    }
}
