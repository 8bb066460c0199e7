/*
 * Finds the directory of the device's primary shared storage, or returns null, choosing the
 * Android API by platform version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

public final class StorageDirectories {
    public static final File getStorageDirectory(Context context) {
        context.getClass();
        // StorageVolume.getDirectory exists from API level 30, so older levels fall back to the
        // Environment path.
        return Build.VERSION.SDK_INT >= 30 ? getPrimaryVolumeDirectory(context) : getLegacyStorageDirectory();
    }

    public static final File getPrimaryVolumeDirectory(Context context) {
        context.getClass();
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        // A missing StorageManager service gives null instead of throwing.
        StorageVolume primaryStorageVolume = storageManager != null ? storageManager.getPrimaryStorageVolume() : null;
        if (primaryStorageVolume != null) {
            // getDirectory can itself return null, for example when the volume is not mounted.
            return primaryStorageVolume.getDirectory();
        }
        return null;
    }

    public static final File getLegacyStorageDirectory() {
        String externalStorageState = Environment.getExternalStorageState();
        // Accepts both read-write and read-only mounts; any other state, such as removed or
        // unmounted, gives null.
        if (Objects2.areEqual(externalStorageState, "mounted") || Objects2.areEqual(externalStorageState, "mounted_ro")) {
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }
}
