/*
 * Helpers over a FileSystemType: one strips dots from a file name, one opens a path and closes the
 * stream at once, and one deletes everything beneath a directory. deleteRecursively walks children
 * depth first, removing a subdirectory's contents before the subdirectory itself. It rethrows
 * checked exceptions unchecked through sneakyThrow.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class FileDeleterKt {
    public static final String stripDots(LocalFile file) {
        return StringsKt__StringsJVMKt7.replaceChars(file.getName(), '.', "");
    }

    public static final void deleteItem(FileSystemType fileSystem, LocalFile path, boolean includeOpenFiles) {
        // With the flag set, the path is opened for writing (passing true) whether or not it is
        // open. Otherwise it is opened for reading only when isOpen reports false. The stream is
        // closed quietly in both cases.
        if (includeOpenFiles) {
            DownloadUtils.closeQuietly(fileSystem.openWrite(path, true));
        } else if (!fileSystem.isOpen(path)) {
            DownloadUtils.closeQuietly(fileSystem.openRead(path));
        }
    }

    public static void deleteItem$default(FileSystemType fileSystemType, LocalFile localFile, boolean includeOpenFiles, int mask, Object marker) {
        // Bit value 2 in mask marks includeOpenFiles as not supplied, so it falls back to false.
        if ((mask & 2) != 0) {
            includeOpenFiles = false;
        }
        deleteItem(fileSystemType, localFile, includeOpenFiles);
    }

    public static final void deleteRecursively(FileSystemType fileSystem, LocalFile path) {
        try {
            List<LocalFile> files;
            try {
                files = fileSystem.listFiles(path);
            } catch (Exception e) {
                // a missing directory leaves nothing to delete
                if (e instanceof FileNotFoundException) {
                    return;
                }
                throw e;
            }
            IOException thrown = null;
            Iterator<LocalFile> it = files.iterator();
            while (it.hasNext()) {
                LocalFile file = it.next();
                try {
                    if (fileSystem.getEntry(file).isDirectory()) {
                        deleteRecursively(fileSystem, file);
                    }
                    // Each entry is deleted after its own contents, and the directory passed in as
                    // path is left in place.
                    fileSystem.deleteEntry(file);
                } catch (Exception e) {
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    // keep deleting the rest and report the first failure at the end
                    if (thrown == null) {
                        thrown = (IOException) e;
                    }
                }
            }
            if (thrown != null) {
                throw thrown;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
