/*
 * Helpers over FileSystemType for creating a directory together with its missing ancestors, and
 * for checking or requiring a path's metadata.
 */
package unnamed;

import java.util.Iterator;

public final class FileTreeUtils {
    public static final void createDirectories(FileSystemType fileSystem, LocalFile localFile, boolean failIfExists) {
        fileSystem.getClass();
        localFile.getClass();
        StepStack created = new StepStack();
        // Walks upward until it reaches an existing ancestor or no parent. Each missing path goes
        // to the front, so parents are created before children; for a/b/c where only a exists, the
        // order is a/b, then a/b/c.
        for (LocalFile current = localFile; current != null && !fileSystem.exists(current); current = current.parent()) {
            created.addFirst(current);
        }
        // An empty stack means localFile already existed.
        if (failIfExists && created.isEmpty()) {
            SneakyThrow2.throwIoException(localFile, " already exists.");
            return;
        }
        Iterator iterator = created.iterator();
        while (iterator.hasNext()) {
            FileSystemType.createDirectory$default(fileSystem, (LocalFile)iterator.next(), false, 2, null);
        }
    }

    public static final boolean exists(FileSystemType $receiver, LocalFile path) {
        $receiver.getClass();
        path.getClass();
        // Any non-null metadata counts as existing, whatever kind of entry it describes.
        return $receiver.metadataOrNull(path) != null;
    }

    public static final FileMetadata requireFile(FileSystemType $receiver, LocalFile path) {
        $receiver.getClass();
        path.getClass();
        FileMetadata metadata = $receiver.metadataOrNull(path);
        if (metadata != null) {
            return metadata;
        }
        // A missing path raises a file-not-found error.
        SneakyThrower2.throwFileNotFound("no such file: ", path);
        return null;
    }
}
