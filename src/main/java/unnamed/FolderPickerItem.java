/*
 * Immutable value pairing a folder with its display name; equality, hash and text form are all
 * built from both fields.
 */
package unnamed;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FolderPickerItem {
    @NonNull
    public final File file;
    @NonNull
    public final String name;

    public FolderPickerItem(@NonNull File file, @NonNull String name) {
        this.file = file;
        this.name = name;
    }

    @NonNull
    public final File getFile() {
        return this.file;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    @NonNull
    public String toString() {
        return "FolderPickerItem(file=" + this.file + ", name=" + this.name + ")";
    }

    @Override
    public int hashCode() {
        int result = this.file.hashCode();
        // Hash is file's hash times 31 plus name's hash; name must not be null or this throws
        // NullPointerException.
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FolderPickerItem)) {
            return false;
        } else {
            FolderPickerItem item = (FolderPickerItem) other;
            // Equal only when both file and name match, so one folder listed under two names gives
            // two distinct items.
            return !Objects2.equal(this.file, item.file) ? false : Objects2.equal(this.name, item.name);
        }
    }
}
