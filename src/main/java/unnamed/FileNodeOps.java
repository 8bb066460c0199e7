/*
 * Implements NodeAccess for java.io.File by handing each check and each child listing to the File
 * itself.
 */
package unnamed;

import java.io.File;

public final class FileNodeOps implements NodeAccess<File> {
    @Override
    public boolean isFileNode(File file) {
        file.getClass();
        return file.isFile();
    }

    @Override
    public boolean isDirectoryNode(File file) {
        file.getClass();
        return file.isDirectory();
    }

    @Override
    public File[] listChildren(File file) {
        file.getClass();
        // listFiles yields null, not an empty array, for a non-directory or on an I/O error.
        return file.listFiles();
    }
}
