/*
 * Describes a stored item by id, name, path and modification time, with lazily filled transient
 * caches for its File, a label key and whether the path is a regular file. equals, hashCode and
 * toString use only the four persistent fields, so cached values never affect comparison. Caches
 * are filled on first use, and only isFile can be asked to refresh.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotIndex {
    public String id;
    public long lastModified;
    public String name;
    public String path;
    /**
     * These transient caches are left out of Java serialization and rebuilt on demand after an
     * instance is restored.
     */
    public transient String cachedKey;
    public transient File cacheFile;
    public transient Boolean cachedIsFile;

    public SnapshotIndex(String id, String name, String path, long lastModified) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
    }

    /**
     * Mask bit 1 makes refresh default to false.
     */
    public static Boolean isFile$default(SnapshotIndex snapshotIndex, boolean refresh, int mask, Object marker) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        return snapshotIndex.isFile(refresh);
    }

    public final String getId() {
        return this.id;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SnapshotIndex)) {
            return false;
        }
        SnapshotIndex other = (SnapshotIndex) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        }
        return this.lastModified == other.lastModified;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual multiplier 31. It calls hashCode
        // on id, name and path directly, so those must be non-null here.
        return (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.path.hashCode()) * 31) + Long.hashCode(this.lastModified);
    }

    @Override
    public String toString() {
        return "SnapshotIndex(id=" + this.id + ", name=" + this.name + ", path=" + this.path + ", lastModified=" + this.lastModified + ")";
    }

    /**
     * A null or empty path yields a null File. Because null also means not cached, that case is
     * recomputed on every call. A non-null File is built once and does not follow later changes to
     * path.
     */
    public final File getFile() {
        boolean empty;
        File file = this.cacheFile;
        if (file == null) {
            String path = this.path;
            String nonEmptyPath = null;
            if (path != null) {
                if (path.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }
                if (!empty) {
                    nonEmptyPath = path;
                }
            }
            if (nonEmptyPath != null) {
                file = new File(nonEmptyPath);
            } else {
                file = null;
            }
            this.cacheFile = file;
        }
        return file;
    }

    /**
     * Resolves the label from the path once and caches it. A null label is resolved again on the
     * next call.
     */
    public final String getKey() {
        String key = this.cachedKey;
        if (key == null) {
            key = StorageLabels.INSTANCE.resolveLabel(this.path);
            this.cachedKey = key;
        }
        return key;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * With refresh, the cached answer is discarded and the file system is queried again. The
     * result is null when there is no File, and false when the path is missing or is a directory.
     */
    public final Boolean isFile(boolean refresh) {
        if (refresh) {
            this.cachedIsFile = null;
        }
        Boolean result = this.cachedIsFile;
        if (result == null) {
            File file = getFile();
            if (file != null) {
                result = Boolean.valueOf(file.isFile());
            } else {
                result = null;
            }
            this.cachedIsFile = result;
        }
        return result;
    }
}
