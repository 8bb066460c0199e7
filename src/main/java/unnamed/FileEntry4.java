/*
 * Represents a file as a list item whose identity is the file plus a modification time. Only these
 * two final fields feed equals and hashCode. Contents, folder and contentCache can therefore be
 * set after the entry is placed in a hashed collection without moving it. The same file seen at
 * two different times gives two unequal entries. As an ItemPresenter it shows the file name
 * without its extension as text and the time as a relative caption.
 */
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A chapter of a book: the entry's identity is the file plus its modification time. contents (its
 * preview text), folder and contentCache (the preview's load) are mutable extras.
 */
public final class FileEntry4 implements ItemPresenter {
    public final File file;
    public final long lastModified;
    public CharSequence contents;
    public Folder folder;
    public LoadRequest<CharSequence> contentCache;
    
    public final void setContentCache(LoadRequest<CharSequence> value) {
        this.contentCache = value;
    }
    
    public final long getLastModified() {
        return this.lastModified;
    }
    
    public FileEntry4(File file, long lastModified) {
        file.getClass();
        this.file = file;
        this.lastModified = lastModified;
    }

    public final LoadRequest<CharSequence> getContentCache() {
        return this.contentCache;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        final Class<?> otherClass = other != null ? other.getClass() : null;
        // This compares exact classes, not instanceof. A null argument gives a null class and so
        // returns false.
        if (!Objects2.areEqual(FileEntry4.class, otherClass)) {
            return false;
        }
        other.getClass();
        final FileEntry4 other1 = (FileEntry4) other;
        if (!Objects2.areEqual(this.file, other1.file)) {
            return false;
        } else {
            return this.lastModified == other1.lastModified;
        }
    }
    
    public final CharSequence getContents() {
        return this.contents;
    }
    
    public final void setContents(CharSequence contents) {
        this.contents = contents;
    }
    
    public int hashCode() {
        // Built from the same two fields that equals compares, which keeps equal entries hashing
        // alike.
        return this.file.hashCode() * 31 + Long.hashCode(this.lastModified);
    }
    
    public final File getFile() {
        return this.file;
    }

    /** The date the chapter was last changed, as the list at place shows dates. */
    @Override
    public CharSequence getCaption(DatePlace place) {
        return RelativeTimeFormatKt.formatRelativeTimeDefault(this.lastModified, place, false, false, 6, null);
    }

    /** The chapter's title: its file name without the extension. */
    @Override
    public String getIconText() {
        return FilesKt.getNameWithoutExtension(this.file);
    }
    
    public final void setFolder(Folder folder) {
        this.folder = folder;
    }
    
    public String toString() {
        File file = this.file;
        Folder folder = this.folder;
        // Shows the folder's directory, or null when no folder is set. lastModified and contents
        // are left out.
        File dir = (folder != null) ? folder.getDir() : null;
        return "(file=" + file + ", folder=" + dir + ")";
    }
    
    public final Folder getFolder() {
        return this.folder;
    }
    
    public FileEntry4(File file, long lastModified, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, the passed time is ignored and the file's current time on
        // disk is read instead. For example, mask 2 uses file.lastModified(), while mask 0 keeps
        // the argument.
        this(file, (mask & 2) != 0 ? file.lastModified() : lastModified);
    }
}
