/*
 * Parcelable attachment that offers one directory as its option and keeps the selected index in
 * position. Equality, hash and the parcel form use only the directory. Two instances with
 * different selections are therefore equal, and the index is lost when parcelled, since
 * createFromParcel rebuilds from the directory alone with index 0. The Bundle and selected-label
 * methods use the FileAttachment defaults.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import core.writer.R;

public final class TargetDirCategory implements FileAttachment {
    public final File directory;
    public int position;
    public final ArrayList<File> directories;
    public static final Parcelable.Creator<TargetDirCategory> CREATOR = new ParcelCreator();

    public TargetDirCategory(File dir) {
        dir.getClass();
        this.directory = dir;
        // The option list starts with just this directory; getOptions returns this same mutable
        // list, so changes by callers persist.
        this.directories = new ArrayList<>(java.util.List.of(this.directory));
    }

    @Override
    public Bundle toBundle() {
        return FileAttachment.super.toBundle();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public int getSelectedIndex() {
        return this.position;
    }

    @Override
    public void setSelectedIndex(final int value) {
        this.position = value;
    }

    @Override
    public CharSequence labelOf(final File file) {
        file.getClass();
        // The label is the select-directory tip resource formatted with the file's display form.
        return StringFormatUtil.formatWithPrefixChecked$default(R.string.select_dir_tip, DefaultFormatter.INSTANCE.format(file), false, false, 6, null);
    }

    @Override
    public CharSequence getSelectedLabel() {
        return FileAttachment.super.getSelectedLabel();
    }

    @Override
    public ArrayList<File> getOptions() {
        return this.directories;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // Only the directory is written and position is not, matching createFromParcel, which
        // reads one serializable.
        dest.writeSerializable(this.directory);
    }

    @Override
    public void writeToBundle(Bundle out) {
        FileAttachment.super.writeToBundle(out);
    }

    @Override
    public String toString() {
        return "TargetDirCategory(dir=" + this.directory + ')';
    }

    @Override
    public int hashCode() {
        return this.directory.hashCode();
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof TargetDirCategory)) {
                return false;
            } else {
                TargetDirCategory category = (TargetDirCategory) other;
                if (!KotlinStubsKt.objectsEqual(this.directory, category.directory)) {
                    return false;
                }
            }
        }

        return true;
    }

    public static final class ParcelCreator implements Parcelable.Creator<TargetDirCategory> {
        @Override
        public final TargetDirCategory createFromParcel(final Parcel source) {
            source.getClass();
            return new TargetDirCategory((File) source.readSerializable());
        }

        @Override
        public final TargetDirCategory[] newArray(int size) {
            return new TargetDirCategory[size];
        }
    }
}
