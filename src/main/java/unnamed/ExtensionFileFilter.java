/*
 * A file filter that accepts only regular files whose extension matches an entry of a fixed list,
 * using StringDecoder.matches with true as its flag. Directories and files without an extension
 * are always rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ExtensionFileFilter implements FileFilter {
    public final List<String> extensions;

    /**
     * The list is copied, so later changes to the caller's collection have no effect on the
     * filter.
     */
    public ExtensionFileFilter(Collection<String> extensions) {
        this.extensions = new ArrayList(extensions);
    }

    @Override
    public boolean accept(File pathname) {
        String extension = pathname.isFile() ? FileUtils3.getExtension(pathname) : "";
        if (extension.length() > 0) {
            Object value = null;
            Iterator<String> it = this.extensions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object value2 = it.next();
                if (StringDecoder.matches(extension, (String) value2, true)) {
                    value = value2;
                    break;
                }
            }
            if (value != null) {
                return true;
            }
            return false;
        }
        return false;
    }
}
