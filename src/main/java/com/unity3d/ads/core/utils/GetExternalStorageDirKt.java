/*
 * Finds the root directory of the device's primary shared storage, or returns null when it can't
 * be reached. getExternalStorageDir chooses by API level: from API 30 it asks StorageManager for
 * the primary volume's directory, and below that it uses the legacy Environment path only while
 * the media is mounted. Callers must handle a null result.
 */
package com.unity3d.ads.core.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

import unnamed.KotlinStubsKt;

public final class GetExternalStorageDirKt {
    public static final File getExternalStorageDir(Context context) {
        // StorageVolume.getDirectory only exists from API 30, so older devices take the
        // Environment route instead.
        if (Build.VERSION.SDK_INT >= 30) {
            return primaryStorageVolumeDir(context);
        } else {
            return legacyExternalStorageDir();
        }
    }

    public static final File primaryStorageVolumeDir(Context context) {
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        if (storageManager != null) {
            StorageVolume storageVolume = storageManager.getPrimaryStorageVolume();
            if (storageVolume != null) {
                return storageVolume.getDirectory();
            }
        }

        return null;
    }

    public static final File legacyExternalStorageDir() {
        String state = Environment.getExternalStorageState();
        // Read-only media still yields a directory; any other state, such as removed or unmounted,
        // gives null.
        if (KotlinStubsKt.objectsEqual(state, "mounted") || KotlinStubsKt.objectsEqual(state, "mounted_ro")) {
            return Environment.getExternalStorageDirectory();
        } else {
            return null;
        }
    }
}
