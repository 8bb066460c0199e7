/*
 * Describes one file relative to a book directory. Every field is computed once in the
 * constructor: the canonical path as id, the name, the modification time, the directory flag and a
 * display label. equals and hashCode use only the canonical path and the modification time. The
 * same file with a newer timestamp therefore counts as a different item, while a different bookDir
 * alone does not.
 */
package unnamed;

import java.io.File;

public final class VolumeItem {
    public final File file;
    public final File bookDir;
    public final String fileId;
    public final String fileName;
    public final long lastModified;
    public final boolean directory;
    public final String bookId;
    public final boolean sameBook;
    public final String label;

    public final File getFile() {
        return this.file;
    }

    public final String getFileId() {
        return this.fileId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final boolean isDirectory() {
        return this.directory;
    }

    public VolumeItem(File file, File bookDir) {
        file.getClass();
        bookDir.getClass();
        this.file = file;
        this.bookDir = bookDir;
        this.fileId = FileUtils.getCanonicalPathOf(this.file);
        this.fileName = FileDeleter2.getName(this.file);
        // The timestamp and directory flag are snapshots. Later changes on disk are not reflected
        // in this object.
        this.lastModified = this.file.lastModified();
        this.directory = this.file.isDirectory();
        this.bookId = FileUtils.getCanonicalPathOf(this.bookDir);
        // sameBook holds when the file is the book directory itself, judged by canonical paths.
        this.sameBook = Objects2.areEqual(this.fileId, this.bookId);
        String labelText;
        if (this.sameBook) {
            ResourceMapping4 resources = LocaleResourceCache.getCurrentResources();
            labelText = resources.getString(StringIds.sameBookLabel);
        } else {
            // Otherwise the label is the path relative to the book directory. When getRelativePath
            // returns null, the plain file name is used instead.
            String relativePath = FileUtils.getRelativePath(this.file, this.bookDir);
            if (relativePath == null) {
                relativePath = this.fileName;
            }

            labelText = relativePath;
        }

        this.label = labelText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof VolumeItem)) return false;
        else {
            VolumeItem that = (VolumeItem)other;
            if ((Objects2.areEqual(this.fileId, that.fileId) && this.lastModified == that.lastModified)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals with the multiplier 31, so equal items always
        // hash alike.
        return (this.fileId.hashCode() * 31 + Long.hashCode(this.lastModified));
    }

    @Override
    public String toString() {
        return "VolumeItem(file=" + this.file + ", bookDir=" + this.bookDir + ")";
    }
}
