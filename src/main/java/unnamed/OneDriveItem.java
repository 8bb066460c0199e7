/*
 * Immutable value object for a OneDrive entry: its id, name, size and folder flag. Equality, the
 * hash code and the string form are all built from these four fields, so two items that match in
 * every field count as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OneDriveItem {

    public final String id;
    public final String name;
    public final long size;
    public final boolean isFolder;

    public OneDriveItem(String id, String name, long size, boolean isFolder) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.isFolder = isFolder;
    }

    public final boolean isFolder() {
        return isFolder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneDriveItem)) {
            return false;
        }
        OneDriveItem item = (OneDriveItem) other;
        // The id and name comparisons are null-tolerant, so two null ids compare as equal.
        if (!Intrinsics.areEqual(id, item.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, item.name)) {
            return false;
        }
        // Sizes are compared as plain longs after the string fields, and the folder flag is
        // compared last.
        if (size != item.size) {
            return false;
        }
        return isFolder == item.isFolder;
    }

    public final String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the multiplier 31, in the same order that equals
        // compares them.
        return ((id.hashCode() * 31 + name.hashCode()) * 31 + Long.hashCode(size)) * 31
                + Boolean.hashCode(isFolder);
    }

    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Produces the form "OneDriveItem(id=..., name=..., size=..., isFolder=...)" for logging.
        return "OneDriveItem(id=" + id + ", name=" + name + ", size=" + size + ", isFolder=" + isFolder + ")";
    }

    public final long getSize() {
        return size;
    }
}
