/*
 * Renames or moves a file, using FileMover on API 26 and later and File.renameTo before that, and
 * returns the boolean result.
 */
package unnamed;

import android.os.Build;

import java.io.File;

public final class FileRenamer {

    public static final boolean renameFile(File src, File target) {
        return Build.VERSION.SDK_INT >= 26 ? FileMover.INSTANCE.move(src, target) : src.renameTo(target);
    }
}
