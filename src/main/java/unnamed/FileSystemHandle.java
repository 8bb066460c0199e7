/*
 * Closeable handle that exposes a root directory, an auth source, a file system type and an entry.
 */
package unnamed;

public abstract interface FileSystemHandle extends AutoCloseable {
   public LocalFile getRootDirectory();

   public BufferedSource4 getAuth();

   public FileSystemType getFileSystem();

   public Entry getEntry();

   public abstract class Entry {
   }
}
