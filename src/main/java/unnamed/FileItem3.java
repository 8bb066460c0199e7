/*
 * Parcelable value holding a File, a path string and a timestamp, with a display name derived
 * lazily from the path and cached. The Creator reads the fields in the order writeToParcel writes
 * them (file as Serializable, then path, then timestamp), so both must change together. equals and
 * hashCode use those three fields but not the cached name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class FileItem3 implements Parcelable {
    /**
     * Not parcelled and not compared, so a recreated item recomputes it on its first
     * getDisplayName call.
     */
    public transient String cachedDisplayName;
    public final File file;
    public final String path;
    public final long timestamp;
    public static final Parcelable.Creator<FileItem3> CREATOR = new Creator<FileItem3>() {
        @Override
        public FileItem3 createFromParcel(Parcel parcel) {
            File file = (File) parcel.readSerializable();
            String path = parcel.readString();

            long timestamp = parcel.readLong();

            return new FileItem3(file, path, timestamp);
        }

        @Override
        public FileItem3[] newArray(int i) {
            return new FileItem3[i];
        }
    };

    public FileItem3(File file, String str, long j) {
        this.file = file;
        this.path = str;
        this.timestamp = j;
    }

    public final File getFile() {
        return this.file;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getDisplayName() {
        String str = this.cachedDisplayName;
        if (str != null) {
            return str;
        }
        // A null result is not cached, so the lookup repeats on the next call.
        String displayName = FileInfoFactory.Companion.getDisplayName(this.path);
        this.cachedDisplayName = displayName;
        return displayName;
    }

    public String toString() {
        return "Scrap(file=" + this.file + ", path=" + this.path + ", timestamp=" + this.timestamp + ")";
    }

    @Override
    public final int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.file);
        parcel.writeString(this.path);
        parcel.writeLong(this.timestamp);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileItem3)) {
            return false;
        }
        FileItem3 item = (FileItem3) other;
        // objectsEqual handles the references, and the timestamps must match exactly.
        if (KotlinStubsKt.objectsEqual(this.file, item.file) && KotlinStubsKt.objectsEqual(this.path, item.path) && this.timestamp == item.timestamp) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Calls hashCode on file and path directly, so a null in either throws here even though
        // equals accepts it.
        return (((this.file.hashCode() * 31) + this.path.hashCode()) * 31) + Long.hashCode(this.timestamp);
    }
}
