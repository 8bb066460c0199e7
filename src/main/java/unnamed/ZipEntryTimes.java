/*
 * Sets a ZipEntry's last-modified time through ZipEntry.setLastModifiedTime and returns that same
 * entry.
 */
package unnamed;

import java.nio.file.attribute.FileTime;
import java.util.zip.ZipEntry;

public final class ZipEntryTimes {

    public static ZipEntry setLastModifiedTime(ZipEntry entry, FileTime time) {
        return entry.setLastModifiedTime(time);
    }
}
