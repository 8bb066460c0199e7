package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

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

    /**
     * A note's title on the note board: its first line that is not blank, trimmed; null when the
     * note has none or cannot be read.
     */
    public static CharSequence readPreview(File file) {
        try {
            for (String line : new FileTextReader(file).readLines(null)) {
                if (!StringsKt.isBlank(line)) {
                    return StringsKt.trim((CharSequence) line).toString();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
