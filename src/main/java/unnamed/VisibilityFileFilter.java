/*
 * Accepts files that are not hidden while includeHidden is true (the default), and accepts only
 * hidden files when it is false.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class VisibilityFileFilter implements FileFilter {
    public boolean includeHidden = true;

    @Override // java.io.FileFilter
    public boolean accept(File file) {
        return this.includeHidden == (!file.isHidden());
    }
}
