/*
 * Deprecated static helper that stores a binder in a Bundle under a key by delegating to
 * Bundle.putBinder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

@Deprecated
public final class BundleCompat {

    @Deprecated
    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
