/*
 * Preference controller that shows and edits the file name stored in MmkvConfigStore. A click
 * opens a text dialog prefilled with the current base name. OK stores the typed name, refreshes
 * the summary and calls rename with the old and stored names, and the neutral button does the same
 * with the untitled string.
 */
package unnamed;

import kotlin.Unit;

public final class RenameDialogController extends BookFileMigrator {
    public final int titleResId = ResourceIds10.rename_title;

    @Override
    public void refresh() {
        super.refresh();
        showSummary(MmkvConfigStore.getConstValue().getFileName());
    }

    @Override
    public int getTitleRes() {
        return this.titleResId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        final String oldName = MmkvConfigStore.getConstValue().getFileName();
        // The dialog shows the name without its extension, while oldName keeps the full stored
        // value for the rename call.
        String fileNameWithoutExtension = InputFilterCollection.getBaseName(oldName);
        TextInputDialog dialog = TextInputDialog.COMPANION.newInstance(fileNameWithoutExtension, AppContext2.getInstance().getString(ResourceIds10.hint_male))
            .setPositiveButton(ResourceIds10.ok, newName -> RenameDialogController.renameFile(this, oldName, newName));
        PositiveButtonEnabler3 config = dialog.getConfig();
        config.setTitleRes(ResourceIds10.hint_male);
        PositiveButtonEnabler3.setNegativeButton$default(config, ResourceIds10.cancel, null, 2, null);
        config.setNeutralButton(ResourceIds10.reset_user, () -> applyDefaultName(this, oldName));
        dialog.show(this.getHostActivity());
    }

    public static Unit renameFile(RenameDialogController controller, String oldName, String newName) {
        RenameDialogController.applyName(controller, oldName, newName);
        return Unit.INSTANCE;
    }

    public static final void applyName(RenameDialogController controller, String oldName, String newName) {
        // Empty names are ignored
        if (newName != null && newName.length() != 0) {
            MmkvConfigStore.getConstValue().setFileName(newName);
            controller.refresh();
            // rename receives the name read back from the store after the set and refresh, not
            // newName directly.
            controller.rename(oldName, MmkvConfigStore.getConstValue().getFileName());
        }
    }

    public static final Unit applyDefaultName(RenameDialogController controller, String oldName) {
        applyName(controller, oldName, AppContext2.getInstance().getString(ResourceIds10.untitled));
        return Unit.INSTANCE;
    }
}
