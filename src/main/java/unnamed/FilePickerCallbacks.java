/*
 * Declares the click, long-click and mode callbacks a file list relies on on top of action-mode
 * handling; canOpenFile allows opening when hasPermission or isFolderMode is true.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;

import java.io.File;

public interface FilePickerCallbacks extends ActionMode.Callback {

    boolean onFileClick(@Nullable View v, int key, File item);

    boolean onFileLongClick(@Nullable View v, int key, File item);

    boolean hasPermission();

    boolean isMultiSelectEnabled();

    boolean isFolderMode();

    default boolean canOpenFile() {
        return hasPermission() || isFolderMode();
    }

}
