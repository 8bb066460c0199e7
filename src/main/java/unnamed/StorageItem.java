/*
 * Immutable value of a source, a name and a size, with equality and hashing over all three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * An item in storage with its source, name and size.
 */
public final class StorageItem {
    public final Object source;
    public final String name;
    public final long size;

    public StorageItem(Object source, String name, long size) {
        super();
        this.source = source;
        this.name = name;
        this.size = size;
    }

    public Object getSource() {
        return this.source;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        return "StorageItem(src=" + this.source + ", name=" + this.name + ", size=" + this.size + ')';
    }

    public int hashCode() {
        // Combines the three field hashes with the usual multiplier of 31. Long.hashCode folds the
        // high and low halves of the long into one int.
        return ((this.source.hashCode() * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.size));
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof StorageItem)) {
                return false;
            }

            StorageItem that = (StorageItem) other;
            // Objects.equals treats two null fields as equal; otherwise the source is compared
            // with its own equals.
            if (!Objects.equals(this.source, that.source)) {
                return false;
            }


            if (!Objects.equals(this.name, that.name)) {
                return false;
            }

            if (this.size != that.size) {
                return false;
            }
        }

        return true;
    }
}
