/*
 * Closeable reader that turns an entry path into a FileSystemRoot and may throw IOException while
 * doing so.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ArchiveReader extends Closeable {
    FileSystemRoot openEntry(String entryPath) throws IOException;
}
