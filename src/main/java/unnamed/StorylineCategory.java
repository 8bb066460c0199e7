/*
 * Parcelable FileCategory describing a storyline: its display name, its directory and directory
 * path, the list of selectable files and the index of the selected one. labelOf turns a file into
 * a label relative to the storyline. Saving, restoring and the selected label come from the
 * interface's default methods. writeToParcel and the nested creator must keep the same field order
 * for an instance to survive a parcel round trip.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class StorylineCategory implements FileCategory {

    public final String storylineName;

    public final File storylineDir;

    public final String storylineDirPath;

    public int mySelected;

    public final ArrayList<File> options;

    @Override
    public CharSequence labelOf(File preference) {
        // This is the file's path relative to storylineDirPath. An empty result means the file is
        // the directory itself and is labelled with the storyline name. For a storyline named Main
        // and a relative path a.txt, the label is Main/a.txt where the separator is a slash. A
        // null result falls back to the bare file name.
        String relativePath = FileUtils.relativePathOf(preference, storylineDirPath, false, 2, (Object) null);
        if (Objects2.equal("", relativePath)) {
            return storylineName;
        } else {
            return relativePath != null ? (storylineName + File.separator).concat(relativePath) : preference.getName();
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        FileCategory.super.restoreState(bundle);
    }

    @Override
    public Bundle saveState() {
        return FileCategory.super.saveState();
    }

    @Override
    public CharSequence getSelectedLabel() {
        return FileCategory.super.getSelectedLabel();
    }

    /**
     * Each getClass call throws NullPointerException on a null argument; the selected index is not
     * checked against the size of the options list.
     */
    public StorylineCategory(String category, File id, String categoryId, int identifier, ArrayList<File> name) {
        category.getClass();
        id.getClass();
        categoryId.getClass();
        name.getClass();
        storylineName = category;
        storylineDir = id;
        storylineDirPath = categoryId;
        mySelected = identifier;
        options = name;
    }

    @Override
    public int getSelectedIndex() {
        return mySelected;
    }

    @Override
    public void setSelectedIndex(int index) {
        mySelected = index;
    }

    @Override
    public ArrayList<File> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        String name = storylineName;
        File dir = storylineDir;
        String dirPath = storylineDirPath;
        int selected = mySelected;
        ArrayList<File> optionList = options;
        return "StorylineCategory(storylineName=" + name + ", storylineDir=" + dir + ", storylineDirPath=" + dirPath + ", selected=" + selected + ", options=" + optionList + ")";
    }

    @Override
    public int hashCode() {
        int n = storylineName.hashCode();
        n = n * 31 + storylineDir.hashCode();
        n = n * 31 + storylineDirPath.hashCode();
        // The selected index is mutable and takes part in hashCode and equals, so an instance's
        // hash changes when its selection changes.
        n = n * 31 + Integer.hashCode(mySelected);
        n = n * 31 + options.hashCode();
        return n;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StorylineCategory)) {
            return false;
        } else {
            StorylineCategory o = (StorylineCategory) other;
            if (!Objects2.equal(storylineName, o.storylineName)) {
                return false;
            } else if (!Objects2.equal(storylineDir, o.storylineDir)) {
                return false;
            } else if (!Objects2.equal(storylineDirPath, o.storylineDirPath)) {
                return false;
            } else if (mySelected != o.mySelected) {
                return false;
            } else if (!Objects2.equal(options, o.options)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        // The write order is name, directory, path, selected index, option count, then each option
        // as a Serializable; createFromParcel reads fields in exactly this order.
        out.writeString(storylineName);
        out.writeSerializable(storylineDir);
        out.writeString(storylineDirPath);
        out.writeInt(mySelected);
        ArrayList<File> list = options;
        out.writeInt(list.size());
        Iterator<File> iterator = list.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            out.writeSerializable(file);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StorylineCategory> CREATOR = new StorylineCategoryCreator();

    public static final class StorylineCategoryCreator implements Parcelable.Creator<StorylineCategory> {
        @Override
        public final StorylineCategory createFromParcel(Parcel in) {
            in.getClass();
            String name = in.readString();
            File dir = (File) in.readSerializable();
            String dirPath = in.readString();
            int selected = in.readInt();
            int size = in.readInt();
            // The list is sized from the count written before the options, and the loop reads that
            // many serializable files.
            ArrayList list = new ArrayList<>(size);
            for (int j = 0;
                 j != size;
                 j++) {
                list.add(in.readSerializable());
            }
            // A null name or path read from the parcel makes the constructor throw.
            return new StorylineCategory(name, dir, dirPath, selected, list);
        }

        @Override
        public final StorylineCategory[] newArray(int size) {
            return new StorylineCategory[size];
        }
    }
}
