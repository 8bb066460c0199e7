/*
 * File filter accepting only files that BookLoader reports as book directories, shared through a
 * singleton.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class FileSelector2 implements FileFilter {

    /** Singleton instance. */
    public static final FileSelector2 INSTANCE = new FileSelector2();

    @Override
    public boolean accept(File file) {
        // A null file throws here rather than reaching BookLoader.
        if (file == null) {
            throw new NullPointerException();
        }
        return BookLoader.isBookDirectory(file);
    }
}
