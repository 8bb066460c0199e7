/*
 * Carries a file selection (a content kind, a title and a list of files) across Android Parcels.
 * writeToParcel writes the kind's constant name, the title, the file count and then each file as a
 * Serializable. The nested creator reads these back in the same order to rebuild the selection.
 * The fields are final, but the list object itself is shared with whoever holds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileSelection implements Parcelable {
    public static final Parcelable.Creator<FileSelection> CREATOR = new FileSelectionCreator();
    public final ContentKind kind;
    public final String title;
    public final ArrayList<File> files;

    public FileSelection(ContentKind kind, String title, ArrayList<File> files) {
        // A null argument throws NullPointerException here, so all three fields are non-null after
        // construction.
        kind.getClass();
        title.getClass();
        files.getClass();
        this.kind = kind;
        this.title = title;
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ContentKind getKind() {
        return this.kind;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this selection.
     */
    public final ArrayList<File> getFiles() {
        return this.files;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        // The write order here must match the read order in createFromParcel: kind name, title,
        // count, then the files.
        out.writeString(this.kind.name());
        out.writeString(this.title);
        ArrayList<File> files = this.files;
        out.writeInt(files.size());
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            out.writeSerializable((Serializable) file);
        }

    }

    public static final class FileSelectionCreator implements Creator<FileSelection> {
        @Override
        public FileSelection createFromParcel(Parcel parcel) {
            parcel.getClass();
            // valueOf throws IllegalArgumentException if the name matches no ContentKind constant.
            ContentKind kindValue = ContentKind.valueOf(parcel.readString());
            String titleValue = parcel.readString();
            int count = parcel.readInt();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            ArrayList fileList = new ArrayList(count);
            int index = 0;
            // A count of 0 skips the loop. For example, a count of 2 reads exactly two
            // serializables.
            if (0 != count) {
                do {
                    ++index;
                    fileList.add(parcel.readSerializable());
                } while (index != count);
            }

            return new FileSelection(kindValue, titleValue, (ArrayList<File>) fileList);
        }

        @Override
        public FileSelection[] newArray(int index) {
            return new FileSelection[index];
        }
    }
}
