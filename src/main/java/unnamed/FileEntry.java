/*
 * Read-only view of an entry: availability flag, file name and name.
 */
package unnamed;

public interface FileEntry {
   boolean isAvailable();
   String getFileName();
   String getName();
}
