/*
 * Reads a Parcelable extra only when it is an instance of the requested class and returns null
 * otherwise. From SDK 34 the platform's typed getParcelableExtra does the filtering; below that,
 * an untyped lookup is followed by an isInstance check.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

public final class IntentExtras {
    public static final <T> T getParcelableExtra(Intent intent, String name, Class<T> cls) {
        Parcelable parcelableExtra;
        if (Build.VERSION.SDK_INT >= 34) {
            return IntentExtrasApi33.getParcelableExtra(intent, name, cls);
        }
        Parcelable extra = intent.getParcelableExtra(name);
        // A missing extra is null and isInstance(null) is false, so that case also yields null.
        if (cls.isInstance(extra)) {
            parcelableExtra = extra;
        } else {
            parcelableExtra = null;
        }
        return (T) parcelableExtra;
    }

    public static class IntentExtrasApi33 {
        public static final <T> T getParcelableExtra(Intent intent, String name, Class<T> cls) {
            return intent.getParcelableExtra(name, cls);
        }
    }
}
