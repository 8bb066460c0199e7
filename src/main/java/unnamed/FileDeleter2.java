package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Deletes files and folders: a folder goes with everything in it.
 */
public final class FileDeleter2 {
    private FileDeleter2() {
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static boolean deleteDirectory(File directory) {
        return delete(directory);
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }
}
