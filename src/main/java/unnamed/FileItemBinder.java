/*
 * Binds File items to an open action that builds a page context for the file and shows it in the
 * fragment's activity.
 */
package unnamed;

import android.view.View;

import java.io.File;

public final class FileItemBinder extends PayloadBinder<File> {
    public FileItemBinder() {
        super(ResourceIds9.resourceIdH0, StringIds.openFileTitle);
    }

    @Override
    public boolean openFile(BaseDialogFragment3 safeDialogFragment, View view, File file) {
        PageContext.Companion.create(file).show(safeDialogFragment.getActivity());
        return false;
    }
}
