/*
 * A Parcelable that carries an export mode, a title and a list of files between components.
 * writeToParcel writes the mode name, the title, the file count and then each file.
 * SelectionCreator reads these back in exactly that order, so both sides must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

public final class Selection2 implements Parcelable {

    public final ExportType getMode() {
        return this.mode;
    }

    public Selection2(
        ExportType mode,
        String title,
        ArrayList<File> files
    ) {
        super();
        this.mode = mode;
        this.title = title;
        this.files = files;
    }

    public final ArrayList<File> getFiles() {
        return this.files;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written by enum name, so the valueOf call in createFromParcel must find a constant with
        // that same name.
        parcel.writeString(this.mode.name());
        parcel.writeString(this.title);
        // The count lets the reader presize the list and know how many serialized files follow.
        parcel.writeInt(this.files.size());

        for (File file : this.files) {
            // Each File is written as a Serializable, one entry per file.
            parcel.writeSerializable(file);
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Selection2> CREATOR = new SelectionCreator();

        public final ExportType mode;
        public final String title;
        public final ArrayList<File> files;

    public static final class SelectionCreator implements Parcelable.Creator<Selection2> {
            @Override
            public final Selection2 createFromParcel(Parcel source) {
                ExportType mode = ExportType.valueOf(source.readString());
                String title = source.readString();
                int count = source.readInt();
                ArrayList files = new ArrayList(count);
                int index = 0;
                // Reads exactly count entries. A count of 0 gives an empty list.
                while (index != count) {
                    ++index;
                    files.add(source.readSerializable());
                }
                return new Selection2(mode, title, files);
            }

            @Override
            public final Selection2[] newArray(int size) {
                // Used when the framework needs a typed array of instances.
                return new Selection2[size];
            }
        }
    }
