/*
 * Parcelable wrapper around one File, compared and hashed by that file. It is written to and read
 * back from a Parcel through Java serialization. The nested creator is what the Parcelable
 * framework calls to rebuild single instances and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class FileState implements Parcelable {
    public static final Creator<FileState> CREATOR = new FileStateCreator();
    public final File file;

    public FileState(File file) {
        this.file = file;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileState)) {
            return false;
        }
        return Objects2.equal(this.file, ((FileState) obj).file);
    }

    @Override
    public int hashCode() {
        // Matches equals, so states holding equal files get equal hashes.
        return this.file.hashCode();
    }

    public final File getFile() {
        return this.file;
    }

    @Override
    public String toString() {
        return "FileState(file=" + this.file + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        // The File is written as a Serializable, and createFromParcel reads it back and casts it,
        // so the two sides must stay in step.
        out.writeSerializable(this.file);
    }

    public static final class FileStateCreator implements Creator<FileState> {
        @Override // android.os.Parcelable.Creator
        public final FileState createFromParcel(Parcel parcel) {
            return new FileState((File) parcel.readSerializable());
        }

        @Override // android.os.Parcelable.Creator
        public final FileState[] newArray(int i) {
            // Returns an array of nulls of the requested length, which is what Parcelable array
            // creation expects.
            return new FileState[i];
        }
    }
}
