/*
 * Holds a source file and extracts it through ZipFileAccess into a target file; the getClass calls
 * reject null arguments with NullPointerException.
 */
package unnamed;

import java.io.File;

public final class FileCopier3 {
    public final File file;

    public FileCopier3(File file) {
        file.getClass();
        this.file = file;
    }

    public final void copyTo(File file) {
        file.getClass();
        new ZipFileAccess(this.file).extractTo(file);
    }
}
