/*
 * Converts a FileHandle2's millisecond value into an NIO FileTime.
 */
package unnamed;

import java.nio.file.attribute.FileTime;

public class FileTimes2 {

    public static FileTime toFileTime(FileHandle2 h) {
        return FileTime.fromMillis(h.getMillis());
    }

}
