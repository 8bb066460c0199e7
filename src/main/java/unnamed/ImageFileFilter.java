/*
 * Singleton file filter that accepts only paths that BookLoader.isBookDirectory approves.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ImageFileFilter implements FileFilter {
    public static final ImageFileFilter INSTANCE = new ImageFileFilter();

    @Override
    public boolean accept(File pathname) {
        return BookLoader.isBookDirectory(pathname);
    }
}
