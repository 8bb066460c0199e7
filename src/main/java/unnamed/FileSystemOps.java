/*
 * Static helpers over a file system: creating a directory chain, checking existence and fetching
 * metadata. The existence check and the metadata lookup both go through metadataOrNull, where null
 * means the path is absent.
 */
package unnamed;

import java.util.ArrayDeque;

public final class FileSystemOps {

    public static final void createDirectories(FileSystem2 fileSystem, FsPath fsPath, boolean mustCreate) {
        // getClass() on each argument throws NullPointerException when it is null.
        fileSystem.getClass();
        fsPath.getClass();
        ArrayDeque<FsPath> fileList = new ArrayDeque<>();
        // Walks up from fsPath until it reaches an existing ancestor or the root. addFirst orders
        // the missing paths outermost first: for a/b/c with only a present, the list is [a/b,
        // a/b/c].
        for (FsPath currentPath = fsPath; currentPath != null && !fileSystem.exists(currentPath); currentPath = currentPath.parent()) {
            fileList.addFirst(currentPath);
        }
        // The list is empty only when fsPath already exists. With mustCreate set that is an error;
        // otherwise nothing is created.
        if (mustCreate && fileList.isEmpty()) {
            IoErrors.throwIoError(fsPath, " already exists.");
            return;
        }
        // Creating outermost first puts each directory's parent in place before the child is made.
        for (FsPath path : fileList) {
            FileSystem2.createDirectory$default(fileSystem, (FsPath) path, false, 2, null);
        }
    }

    public static final boolean exists(FileSystem2 fileSystem, FsPath fsPath) {
        fileSystem.getClass();
        fsPath.getClass();
        return fileSystem.metadataOrNull(fsPath) != null;
    }

    public static final FileMetadata getMetadataOrThrow(FileSystem2 fileSystem, FsPath fsPath) {
        fileSystem.getClass();
        fsPath.getClass();
        FileMetadata fileMetadata = fileSystem.metadataOrNull(fsPath);
        if (fileMetadata != null) {
            return fileMetadata;
        }
        // A path with no metadata goes to ErrorFactory.report with a no-such-file message.
        ErrorFactory.report("no such file: ", fsPath);
        return null;
    }

}
