/*
 * Pairs a file with the FolderSelection that owns it and an enabled flag that starts true; getPath
 * reports the file's path through FilePaths.canonicalPath.
 */
package unnamed;

import java.io.File;

public final class LocalFileSource implements Pathable {

    public final File file;
    public final FolderSelection owner;
    /**
     * The only mutable field, so every new source starts enabled until setEnabled changes it.
     */
    public boolean enabled;

    public LocalFileSource(FolderSelection owner, File file) {
        this.owner = owner;
        this.file = file;
        this.enabled = true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final File getFile() {
        return file;
    }

    public final FolderSelection getOwner() {
        return owner;
    }

    @Override
    public String getPath() {
        return FilePaths.canonicalPath(this.file);
    }
}
