package unnamed;

import java.io.File;

/** A folder's row in a file drawer listing. */
public final class FolderItem {
    public final File file;

    public FolderItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FolderItem && ((FolderItem) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
