/*
 * Input action that copies the entered text to the clipboard and shows a toast for the outcome;
 * the host and file are only null-checked.
 */
package unnamed;

import java.io.File;

public final class FileNameValidator extends FileInputAction {
    public FileNameValidator() {
        super(DrawableIds2.drawableUpperE, ResourceIds10.r0);
    }

    @Override
    public boolean validate(BaseDialogFragment3 host, File file, String text) {
        host.getClass();
        file.getClass();
        text.getClass();
        // When setText returns true, Qb is shown and false returned; otherwise Gd is shown and
        // true returned.
        if (ClipboardHelper.Instance.setText(text)) {
            ResourceToaster.show(AppContext2.get(), ResourceIds10.Qb, null, 0, 6, null);
            return false;
        }
        ResourceToaster.show(AppContext2.get(), ResourceIds10.Gd, null, 0, 6, null);
        return true;
    }
}
