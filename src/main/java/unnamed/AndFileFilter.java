/*
 * File filter that accepts a file only when every wrapped filter accepts it, asking the filters in
 * array order and stopping at the first one that rejects.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class AndFileFilter implements FileFilter {
    public final FileFilter[] filters;

    public AndFileFilter(FileFilter ... filters) {
        // A null array fails here. The array itself is stored, not copied, so later changes the
        // caller makes to it are seen.
        filters.getClass();
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        file.getClass();
        FileFilter[] fileFilterArray = this.filters;
        int count = fileFilterArray.length;
        int index = 0;
        FileFilter rejecting;
        while (true) {
            if (index >= count) {
                rejecting = null;
                break;
            }
            FileFilter fileFilter = fileFilterArray[index];
            rejecting = fileFilter;
            boolean rejected = !fileFilter.accept(file);
            if (rejected) {
                break;
            }
            ++index;
        }
        // rejecting stays null only when the loop runs past the end, so an empty filter array
        // accepts every file.
        return rejecting == null;
    }
}
