/*
 * Immutable record of an entry's id, name, path, byte size and folder flag, with value-based
 * equality, hashing and text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DropboxItem {
    public final String id;
    public final String name;
    public final String path;
    public final long size;
    public final boolean isFolder;

    public DropboxItem(String id, String name, String path, long size, boolean isFolder) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
        this.isFolder = isFolder;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        return "DropboxItem(id=" + this.id + ", name=" + this.name + ", path=" + this.path + ", size=" + this.size + ", isFolder=" + this.isFolder + ")";
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal items hash alike. It calls hashCode on id, name and path directly, so
        // those must be non-null here.
        return (((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.path.hashCode()) * 31) + Long.hashCode(this.size)) * 31) + Boolean.hashCode(this.isFolder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DropboxItem)) {
            return false;
        }
        DropboxItem dropboxItem = (DropboxItem) o;
        // The strings are compared null-tolerantly through Intrinsics.areEqual, then size and the
        // folder flag by value, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, dropboxItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, dropboxItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, dropboxItem.path)) {
            return false;
        }
        if (this.size != dropboxItem.size) {
            return false;
        }
        return this.isFolder == dropboxItem.isFolder;
    }
}
