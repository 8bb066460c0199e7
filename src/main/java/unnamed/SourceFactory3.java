/*
 * Builds FileSystemHandle instances either from a buffered source, as a FileHandle, or from a
 * local path with an optional resource, as a FileHandleResource. The $default variants null out
 * optional trailing arguments chosen by mask bits, then delegate.
 */
package unnamed;

public final class SourceFactory3 {

    public static final FileSystemHandle createFromArchive(BufferedSource4 source, FileSystemType fileSystem, FileSystemHandle.Entry entry) {
        return (FileSystemHandle) (new FileHandle(source, fileSystem, entry));
    }

    public static final FileSystemHandle createFromPath(LocalFile local, FileSystemType fileSystem, String path, AutoCloseable resource, FileSystemHandle.Entry entry) {
        return (FileSystemHandle) (new FileHandleResource(local, fileSystem, path, resource, entry));
    }

    /**
     * Bit 4 of mask replaces entry with null before delegating.
     */
    public static FileSystemHandle createFromArchive$default(BufferedSource4 source, FileSystemType fileSystem, FileSystemHandle.Entry entry, int mask, Object marker) {
        if ((mask & 4) != 0) {
            entry = null;
        }

        return createFromArchive(source, fileSystem, entry);
    }

    /**
     * Mask bits pick which trailing arguments become null: 4 clears path, 8 resource, 16 entry.
     * For mask 24, resource and entry become null while path is kept.
     */
    public static FileSystemHandle createFromPath$default(LocalFile local, FileSystemType fileSystem, String path, AutoCloseable resource, FileSystemHandle.Entry entry, int mask, Object marker) {
        if ((mask & 4) != 0) {
            path = null;
        }

        if ((mask & 8) != 0) {
            resource = null;
        }

        if ((mask & 16) != 0) {
            entry = null;
        }

        return createFromPath(local, fileSystem, path, resource, entry);
    }
}
