package unnamed;

import java.util.ArrayDeque;

public final class FileSystemOps {

    public static final void createDirectories(FileSystem2 fileSystem2, FsPath fsPath, boolean z) {
        fileSystem2.getClass();
        fsPath.getClass();
        ArrayDeque<FsPath> fileList = new ArrayDeque<>();
        // Walks up from fsPath and collects the missing ancestors, outermost first. It stops at
        // the first path that exists or at the root.
        for (FsPath currentPath = fsPath; currentPath != null && !fileSystem2.exists(currentPath); currentPath = currentPath.parent()) {
            fileList.addFirst(currentPath);
        }
        // The list is empty only when fsPath already exists. With z set that is an error;
        // otherwise nothing is created.
        if (z && fileList.isEmpty()) {
            IoErrors.throwIoError(fsPath, " already exists.");
            return;
        }
        // Outermost first, so each parent exists before its child is created.
        for (FsPath fsPath2 : fileList) {
            FileSystem2.createDirectory$default(fileSystem2, (FsPath) fsPath2, false, 2, null);
        }
    }

    public static final boolean exists(FileSystem2 fileSystem2, FsPath fsPath) {
        fileSystem2.getClass();
        fsPath.getClass();
        return fileSystem2.metadataOrNull(fsPath) != null;
    }

    public static final FileMetadata getMetadataOrThrow(FileSystem2 fileSystem2, FsPath fsPath) {
        fileSystem2.getClass();
        fsPath.getClass();
        FileMetadata fileMetadata = fileSystem2.metadataOrNull(fsPath);
        if (fileMetadata != null) {
            return fileMetadata;
        }
        ErrorFactory.report("no such file: ", fsPath);
        return null;
    }

}
