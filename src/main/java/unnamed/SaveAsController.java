/*
 * Drives a save-as dialog. showSaveDialog reads the last path from MmkvConfigStore and prefills
 * the dialog with its base name. The OK button leads to onNameEntered and the neutral button to
 * saveWithDefault. Both end in saveToPath, which stores the chosen name as the last path, calls
 * prepare so the initial path is refreshed from the store, then renames the source path to it.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Asks for a file name and saves the last path under it, adding the configured extension.
 */
public final class SaveAsController extends BookFileMigrator {
    public final int pageId = ResourceIds10.page_save_as;

    public static Unit onNameEntered(SaveAsController controller, String sourcePath, String name) {
        saveToPath(controller, sourcePath, name);
        return Unit.INSTANCE;
    }

    // Adds the configured extension to the name if it is missing, then applies the new path
    public static final void saveToPath(SaveAsController controller, String sourcePath, String name) {
        // Lowercased with Locale.ROOT and given a leading dot if it lacks one, so "PDF" becomes
        // ".pdf".
        String extension = MmkvConfigStore.getWhileValue().getFileType().getExtension().toLowerCase(Locale.ROOT);
        if (!StringsKt.startsWith(extension, ".", false)) {
            extension = "." + extension;
        }
        // The suffix check is case-sensitive, so "notes.PDF" with ".pdf" becomes "notes.PDF.pdf".
        String targetName = !StringsKt.endsWith(name, extension, false) ? name + extension : name;
        MmkvConfigStore.getConstValue().setLastPath(targetName);
        // The last path must be stored before prepare, because prepare sets the initial path from
        // it.
        controller.prepare();
        controller.applyRename(sourcePath, MmkvConfigStore.getConstValue().getLastPath());
    }

    public static final Unit saveWithDefault(SaveAsController controller, String sourcePath) {
        saveToPath(controller, sourcePath, AppContext2.getInstance().getString(ResourceIds10.default_file_name));
        return Unit.INSTANCE;
    }

    @Override
    public void prepare() {
        super.prepare();
        setInitialPath(MmkvConfigStore.getConstValue().getLastPath());
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public void showSaveDialog() {
        super.showSaveDialog();
        // Captured once here, so both buttons rename the path that was last when the dialog
        // opened.
        String sourcePath = MmkvConfigStore.getConstValue().getLastPath();

        TextInputDialog textInputDialog = TextInputDialog.COMPANION
                .create(PathUtils2.getBaseName(sourcePath), AppContext2.getInstance().getString(ResourceIds10.save_as_title))
                .setPositiveButton(ResourceIds10.ok, name -> onNameEntered(this, sourcePath, name));

        DialogBuilder.createWithTitle(textInputDialog.getDialogConfig(), ResourceIds10.save_as_dialog, null, 2, null)
                .setNeutralButton(ResourceIds10.button_default_name, () -> saveWithDefault(this, sourcePath))
                .setTitleRes(ResourceIds10.save_as_title);

        textInputDialog.show(getActivity());
    }
}
