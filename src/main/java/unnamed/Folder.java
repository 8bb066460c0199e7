/*
 * Describes a directory inside the root of a FileRef, together with its chapter entries. Whether
 * dir is that root, and the folder's display name, are each computed on first use from dir and
 * belong.getRoot() and then cached. Equality and hashing use dir, fullPath and belong only, so two
 * folders that differ only in their chapter lists are equal.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Folder {
    public final File dir;

    public final String fullPath;

    public final FileRef belong;
    /**
     * Holds the result of computeIsEmpty, meaning dir is the root, despite the name.
     */
    public final Lazy emptyState;

    public final List<FileEntry4> chapters;
    public final Lazy displayNameLazy;

    public Folder(File dir, String fullPath, FileRef belong, List<FileEntry4> chapters) {
        dir.getClass();
        fullPath.getClass();
        belong.getClass();
        chapters.getClass();
        this.dir = dir;
        this.fullPath = fullPath;
        this.belong = belong;
        this.chapters = chapters;

        // With LazyThreadSafetyMode.NONE, each value is computed once on first getValue without
        // any locking, so simultaneous first use from several threads is not guarded.
        emptyState = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> computeIsEmpty(this));
        displayNameLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> computeDisplayName(this));
    }

    /**
     * i is a bit mask of omitted arguments; bit 8 (the fourth parameter) replaces list with a new
     * empty ArrayList.
     */
    public Folder(File dir, String fullPath, FileRef book, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(dir, fullPath, book, (i & 8) != 0 ? new ArrayList() : list);
    }

    /**
     * The root folder gets a string resource. Any other folder gets its path relative to the root
     * with one leading separator removed, so a relative path of File.separator + "sub" becomes
     * "sub"; a null relative path yields "".
     */
    public static String computeDisplayName(Folder folder) {
        if (folder.isEmpty()) { // rootDir
            return AppContext2.getInstance().getString(ResourceIds10.root_dir_name);
        }
        String relative = FileUtils.getRelativePath(folder.dir, folder.belong.getRoot());
        if (relative == null) {
            return "";
        }
        String trimmed = StringsKt.removePrefix(relative, File.separator);
        if (trimmed == null) {
            return "";
        }
        return trimmed;
    }

    /**
     * True exactly when FileUtils.isSameFile finds dir and the root to be the same file; isEmpty
     * reports this.
     */
    public static boolean computeIsEmpty(Folder folder) {
        return FileUtils.isSameFile(folder.dir, folder.belong.getRoot());
    }

    public final boolean isEmpty() {
        return (boolean) this.emptyState.getValue();
    }

    public final List<FileEntry4> getChapters() {
        return this.chapters;
    }

    public final File getDir() {
        return this.dir;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class<?> klass = other != null ? other.getClass() : null;
        // Requires the exact Folder class, and a null other yields a null klass that fails here.
        if (!KotlinStubsKt.objectsEqual(Folder.class, klass)) {
            return false;
        }
        other.getClass();
        Folder that = (Folder) other;
        if (!KotlinStubsKt.objectsEqual(this.dir, that.dir)) {
            return false;
        }
        if (!KotlinStubsKt.objectsEqual(this.fullPath, that.fullPath)) {
            return false;
        }
        if (!KotlinStubsKt.objectsEqual(this.belong, that.belong)) {
            return false;
        }
        return true;
    }

    public final String getDisplayName() {
        return (String) this.displayNameLazy.getValue();
    }

    /**
     * Uses the same three fields as equals and leaves chapters out, keeping equal folders' hash
     * codes equal.
     */
    public int hashCode() {
        return (((this.dir.hashCode() * 31) + this.fullPath.hashCode()) * 31) + this.belong.hashCode();
    }

    public final String getFullPath() {
        return this.fullPath;
    }

    public String toString() {
        // Unlike equals, the text includes chapters.
        return "Folder(dir=" + this.dir + ", fullPath=" + this.fullPath + ", belong=" + this.belong + ", chapters=" + this.chapters + ')';
    }

    public final FileRef getBelong() {
        return this.belong;
    }
}
