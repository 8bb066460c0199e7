/*
 * Picks the storage-permission launcher for the running Android version: ManageStoragePermission
 * from API 30 up, StoragePermission below. The choice is computed on the first getImpl call and
 * reused after that.
 */
package unnamed;

import android.os.Build;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VersionBridge {
    public static final VersionBridge instance = new VersionBridge();

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access should come from one thread.
     */
    public static final Lazy lazyImpl = LazyKt.lazy(LazyThreadSafetyMode.NONE, VersionBridge::currentImpl);

    public final PaywallLauncher getImpl() {
        return (PaywallLauncher) lazyImpl.getValue();
    }

    public static PaywallLauncher currentImpl() {
        if (Build.VERSION.SDK_INT >= 30) {
            return ManageStoragePermission.instance;
        }
        return StoragePermission.INSTANCE;
    }

    /** The same permission as getImpl(): the one of this Android version. */
    public final PaywallLauncher defaultImpl() {
        return getImpl();
    }
}
