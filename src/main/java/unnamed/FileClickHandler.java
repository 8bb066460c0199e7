/*
 * Opens ConvertActivity for the clicked File from the calling fragment. The superclass receives a
 * drawable id and a string resource id.
 */
package unnamed;

import android.view.View;

import core.writer.activity.convert.ConvertActivity;

import java.io.File;

public final class FileClickHandler extends AbstractValueAction<File> {
    public FileClickHandler() {
        super(DrawableIds2.drawableLowerB0, ResourceIds10.stringP0);
    }

    @Override
    public boolean performAction(BaseDialogFragment3 fragment, View view, File data) {
        ConvertActivity.startActivity(fragment, data);
        return false;
    }
}
