/*
 * Presents one archive entry as java.nio file attributes, reading every answer on demand from the
 * wrapped entry's header and body instead of caching it. Timestamps go through FileTimes2
 * conversion, and the body's directory flag decides both the regular-file and the directory
 * answers, so exactly one of them is true.
 */
package unnamed;

import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public class ArchiveEntryAttributes implements BasicFileAttributes {
    public final PageLayout entry;

    public ArchiveEntryAttributes(PageLayout entry) {
        this.entry = entry;
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public FileTime lastModifiedTime() {
        return FileTimes2.toFileTime(this.entry.getHeader().getModified());
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public FileTime lastAccessTime() {
        return FileTimes2.toFileTime(this.entry.getHeader().getAccessed());
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public FileTime creationTime() {
        return FileTimes2.toFileTime(this.entry.getHeader().getCreated());
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public boolean isRegularFile() {
        // Any non-directory entry counts as a regular file, because symbolic links and other kinds
        // are never reported.
        return !this.entry.getBody().isDirectory();
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public boolean isDirectory() {
        return this.entry.getBody().isDirectory();
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public boolean isSymbolicLink() {
        return false;
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public boolean isOther() {
        return false;
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public long size() {
        return this.entry.getBody().getSize();
    }

    @Override // java.nio.file.attribute.BasicFileAttributes
    public Object fileKey() {
        // No key is offered, so callers cannot use it to tell two entries apart.
        return null;
    }
}
