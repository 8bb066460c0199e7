/*
 * Record of a file, its path string, a long timestamp and a directory flag, made Parcelable so it
 * can pass through an Android Parcel. equals and hashCode cover those four fields; the label from
 * getSlug is computed on first request, cached in slug and left out of parceling, equality and
 * hashing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class Scrap implements Parcelable {

    @NonNull
    public final File file;

    @NonNull
    public final String path;

    public final long timestamp;

    public final boolean isDirectory;

    // Lazily resolved from the path and not written to the parcel.
    public transient String slug;

    /**
     * Parcelable.Creator that rebuilds instances; the platform looks it up by this field name.
     */
    public static final Creator<Scrap> CREATOR = new ScrapCreator();

    public Scrap(@NonNull File file, @NonNull String path, long timestamp, boolean isDirectory) {
        this.file = file;
        this.path = path;
        this.timestamp = timestamp;
        this.isDirectory = isDirectory;
    }

    @NonNull
    public final File getFile() {
        return this.file;
    }

    @NonNull
    public final String getPath() {
        return this.path;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isDirectory() {
        return this.isDirectory;
    }

    @NonNull
    public final String getSlug() {
        // Reading the field once into a local keeps the null check and the return on the same
        // value; a null slot triggers StorageLabels.resolveLabel on the path and stores the result
        // for later calls.
        String slug = this.slug;
        if (slug == null) {
            slug = StorageLabels.INSTANCE.resolveLabel(this.getPath());
            this.slug = slug;
        }

        return slug;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Write order is file, path, timestamp, flag; createFromParcel reads in the same order, so
        // the two must change together.
        dest.writeSerializable(this.file);
        dest.writeString(this.path);
        dest.writeLong(this.timestamp);
        // The flag travels as an int: true becomes 1 and false 0, and reading treats any nonzero
        // as true.
        dest.writeInt(this.isDirectory ? 1 : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "Scrap(file=" + this.file + ", path=" + this.path + ", timestamp=" + this.timestamp + ", isDirectory=" + this.isDirectory + ")";
    }

    @Override
    public int hashCode() {
        return ((this.file.hashCode() * 31 + this.path.hashCode()) * 31 + Long.hashCode(this.timestamp)) * 31 + Boolean.hashCode(this.isDirectory);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Scrap)) return false;
        Scrap that = (Scrap) other;
        if (!Objects2.equals(this.file, that.file)) return false;
        if (!Objects2.equals(this.path, that.path)) return false;
        if (this.timestamp != that.timestamp) return false;
        return this.isDirectory == that.isDirectory;
    }

    public static final class ScrapCreator implements Creator<Scrap> {
        @NonNull
        @Override
        public final Scrap createFromParcel(@NonNull Parcel source) {
            // The File is read back through Java serialization, matching writeSerializable.
            File file = (File) source.readSerializable();
            String path = source.readString();
            long timestamp = source.readLong();
            boolean isDirectory = source.readInt() != 0;
            return new Scrap(file, path, timestamp, isDirectory);
        }

        @NonNull
        @Override
        public final Scrap[] newArray(int size) {
            return new Scrap[size];
        }
    }
}
