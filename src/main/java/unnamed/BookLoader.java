/*
 * Maps directories to book references: a directory counts as a book when FileSelector2 accepts it,
 * and books are looked up or listed under the root that AppDirectories resolves. createBook first
 * ensures the directory exists, then goes through toBook and logs a warning when that yields null.
 * getBookByName takes the top-level directory name StorageLabels reports for a file and resolves
 * it against the root. listBooks filters the root's children with the same selector, can sort
 * them, and then wraps each one.
 */
package unnamed;

import android.util.Log;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;

public final class BookLoader {
    public static final BookLoader INSTANCE = new BookLoader();

    /**
     * True only for a non-null file that FileType.DIR accepts and that StorageLabels places under
     * a root; a null file gives false without calling either of them.
     */
    public static final boolean isBookDirectory(File file) {
        if (file != null) {
            return FileType.DIR.accept(file) &&
                   StorageLabels.INSTANCE.isUnderRoot(file, true);
        }
        return false;
    }

    public static final FileRef createBook(File dir) {
        // Fails fast with a NullPointerException when dir is null.
        dir.getClass();
        File requiredDir = dir;

        FileUtils.ensureDirectory(requiredDir, false, 1, null);

        // Attempt to create book
        FileRef book = toBook(requiredDir);

        if (book != null) {
            return book;
        } else {
            LogBridge.INSTANCE.log(BookLoader.class.getName(), Log.WARN, "Failed to make book for dir " + requiredDir, null);
            return null;
        }
    }

    public static final FileRef toBook(File dir) {
        // A null dir, or one the selector rejects, yields null, so callers must check the result.
        if (dir != null && FileSelector2.INSTANCE.accept(dir)) {
            return new FileRef(dir);
        }
        return null;
    }

    public final FileRef getBookByName(File file) {
        file.getClass();
        // A null or empty name returns null instead of building a File on the root itself.
        String name = StorageLabels.INSTANCE.getTopLevelDirName(file);

        if (name != null) {
            if (name.length() != 0) {
                File bookDir = new File(AppDirectories.INSTANCE.resolveRootDir(), name);
                return toBook(bookDir);
            }
        }
        return null;
    }

    public final List<FileRef> listBooks(Comparator<File> sortByFileName) {
        // listFiles returns null when the root can't be listed, and that case comes back as an
        // empty list rather than an exception.
        File[] files = AppDirectories.INSTANCE.resolveRootDir().listFiles(FileSelector2.INSTANCE);

        if (sortByFileName != null && files != null && files.length != 0) {
            ArraysKt.sortWith(files, sortByFileName);
        }

        List<FileRef> result = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                FileRef ref = new FileRef(Objects.requireNonNull(file));
                result.add(ref);
            }
        }
        return result;
    }
    
    /**
     * When bit 0 of mask is set, the passed comparator is replaced by null, so listBooks leaves
     * the files in listFiles order; dummy is ignored.
     */
    public static List listBooks$default(BookLoader instance, Comparator sortByFileName, int mask, Object dummy) {
        if ((mask & 1) != 0) {
            sortByFileName = null;
        }
        return instance.listBooks(sortByFileName);
    }
}
