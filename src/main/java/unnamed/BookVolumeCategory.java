/*
 * Holds a book directory, the volume files offered from it and the index of the selected one, and
 * moves between components as a Parcelable. Labels for options are derived from each file's path
 * relative to the book directory. Equality and hash cover all three fields, so changing the
 * mutable selected index changes both. The parcel layout written by writeToParcel is read back
 * field by field, in the same order, by the nested creator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

/**
 * Volume options of a book directory together with the selected one.
 */
public final class BookVolumeCategory implements FileAttachment {
    public final String bookDirPath;
    /**
     * Index into options; it can change through setSelected, and no range check is made here.
     */
    public int selected;
    public final ArrayList<File> options;

    public BookVolumeCategory(String bookDirPath, int selected, ArrayList<File> options) {
        // The getClass() calls act as null checks, so a null argument throws NullPointerException
        // before any field is set.
        bookDirPath.getClass();
        options.getClass();
        this.bookDirPath = bookDirPath;
        this.selected = selected;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookVolumeCategory)) {
            return false;
        } else {
            BookVolumeCategory that = (BookVolumeCategory) other;
            if (!KotlinStubsKt.objectsEqual(this.bookDirPath, that.bookDirPath)) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else if (!KotlinStubsKt.objectsEqual(this.options, that.options)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public CharSequence getSelectedText() {
        return FileAttachment.super.getSelectedText();
    }

    @Override
    public Bundle toBundle() {
        return FileAttachment.super.toBundle();
    }

    @Override
    public void writeToBundle(Bundle outBundle) {
        FileAttachment.super.writeToBundle(outBundle);
    }

    @Override
    public int getSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public CharSequence getLabel(File file) {
        file.getClass();
        // An empty relative path is labelled with a string resource, a null one falls back to the
        // file's own name, and any other value is shown as is.
        String relativePath = FileUtils2.getRelativePath(file, this.bookDirPath, false, 2, null);
        if (KotlinStubsKt.objectsEqual("", relativePath)) {
            return AppContext2.getInstance().getString(ResourceIds10.x5);
        } else {
            if (relativePath != null) {
                return relativePath;
            } else {
                String name = file.getName();
                name.getClass();
                return name;
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields equals compares; because selected is
        // mutable, changing it after the object is put in a hash-based set or map changes its
        // hash.
        return (this.bookDirPath.hashCode() * 31 + Integer.hashCode(this.selected)) * 31 + this.options.hashCode();
    }

    @Override
    public ArrayList<File> getOptions() {
        return this.options;
    }

    @Override
    public String toString() {
        return "BookVolumeCategory(bookDirPath=" + this.bookDirPath + ", selected=" + this.selected + ", options=" + this.options + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Write order is path, selected index, option count, then each file as a Serializable;
        // createFromParcel must read in exactly this order.
        parcel.writeString(this.bookDirPath);
        parcel.writeInt(this.selected);
        ArrayList<File> options = this.options;
        parcel.writeInt(options.size());

        for (File file : options) {
            parcel.writeSerializable(file);
        }
    }

    public static final class BookVolumeCategoryCreator implements Parcelable.Creator<BookVolumeCategory> {
        @Override
        public final BookVolumeCategory createFromParcel(Parcel parcel) {
            parcel.getClass();
            String bookDirPath = parcel.readString();
            int selected = parcel.readInt();
            int count = parcel.readInt();
            // Capacity is preset from the stored count; a negative count makes the ArrayList
            // constructor throw.
            ArrayList options = new ArrayList<>(count);

            for (int i = 0; i != count; ++i) {
                options.add(parcel.readSerializable());
            }

            return new BookVolumeCategory(bookDirPath, selected, options);
        }

        @Override
        public final BookVolumeCategory[] newArray(int size) {
            return new BookVolumeCategory[size];
        }
    }

    /**
     * Parcelable requires this public static CREATOR field so the platform can rebuild instances
     * from a parcel.
     */
    public static final Parcelable.Creator<BookVolumeCategory> CREATOR = new BookVolumeCategory.BookVolumeCategoryCreator();
}
