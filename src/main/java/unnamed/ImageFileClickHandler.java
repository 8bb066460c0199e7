/*
 * Binds a File payload: bindView starts ImageActivity for that file from the passed fragment and
 * then returns false.
 */
package unnamed;

import android.view.View;

import core.writer.activity.img.ImageActivity;

import java.io.File;

public final class ImageFileClickHandler extends PayloadBinder<File> {
    public ImageFileClickHandler() {
        super(ResourceIds9.resourceIdSmallB0, StringIds.openImage);
    }

    @Override
    public boolean bindView(BaseDialogFragment3 passed, View v, File tag) {
        ImageActivity.Companion.start(passed, tag);
        return false;
    }
}
