/*
 * Save action with a fixed icon and label. Rather than writing the file, it shares the given text,
 * together with the file's canonical path, through the app-wide instance.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;

public final class FileSaveAction extends BaseAction {
    public FileSaveAction() {
        super(DrawableIds2.saveActionIcon, ResourceIds10.saveActionLabel);
    }

    @Override
    public boolean handleSave(BaseDialogFragment3 dialog, File file, String text) {
        // These getClass calls act as null checks and throw NullPointerException on a null
        // argument.
        dialog.getClass();
        file.getClass();
        text.getClass();
        IntentUtilsKt.shareText(CoreApp.Companion.getInstance(), FileUtils3.getCanonicalPath(file), text);
        return false;
    }
}
