/*
 * Sets a ZipEntry's modification time, using setLastModifiedTime with a FileTime on API 26 and
 * later, and setTime on earlier Android versions.
 */
package unnamed;

import android.os.Build;

import java.nio.file.attribute.FileTime;
import java.util.zip.ZipEntry;

public final class ZipTimeHelper {
    public static final void setEntryTime(ZipEntry entry, long timeMillis) {
        entry.getClass();
        if (Build.VERSION.SDK_INT >= 26) {
            entry.setLastModifiedTime(FileTime.fromMillis(timeMillis));
        } else {
            entry.setTime(timeMillis);
        }
    }
}
