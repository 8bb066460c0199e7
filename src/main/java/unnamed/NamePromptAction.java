/*
 * Action that opens a dialog for editing the name stored in AppSettings. OK saves the typed text,
 * the neutral button saves a default string, and Cancel changes nothing. Saving refreshes the
 * title and then calls migratePath with the old and new names.
 */
package unnamed;

import kotlin.Unit;

public final class NamePromptAction extends BaseAction2 {
    public final int titleRes;

    public static Unit onNameEntered(NamePromptAction action, String currentName, String input) {
        input.getClass();
        saveName(action, currentName, input);
        return Unit.INSTANCE;
    }

    public static final void saveName(NamePromptAction action, String currentName, String input) {
        // Null or empty input leaves the stored name, the title and the path untouched.
        if (input != null && input.length() != 0) {
            AppSettings.getInstance().setName(input);
            action.refresh();
            // The name is read back from settings, so migratePath receives the stored value.
            action.migratePath(currentName, AppSettings.getInstance().getName());
        }

    }

    public static final Unit onUseDefault(NamePromptAction action, String currentName) {
        saveName(action, currentName, Analytics.getInstance().getString(Strings.defaultName));
        return Unit.INSTANCE;
    }

    public NamePromptAction() {
        this.titleRes = Strings.nameTitle;
    }

    @Override
    public void refresh() {
        super.refresh();
        this.setTitle(AppSettings.getInstance().getName());
    }

    @Override
    public void execute() {
        super.execute();
        // Captured before the dialog opens, so both callbacks pass the name as it was when the
        // dialog was shown.
        String currentName = AppSettings.getInstance().getName();
        // The input field starts with the current name minus its extension.
        InputDialog dialog = InputDialog.Companion.create(PathUtilsKt2.getNameWithoutExtension(currentName), Analytics.getInstance().getString(Strings.nameDialogTitle))
                .positiveButton(Strings.ok, input -> onNameEntered(this, currentName, input));
        DialogBuilder pack = dialog.getDialogPack();
        pack.setTitleRes(Strings.nameDialogTitle);
        DialogBuilder.setNegativeButtonDefaults(pack, Strings.cancel, null, 2, null);
        pack.setNeutralButton(Strings.useDefault, () -> onUseDefault(this, currentName));
        dialog.show(this.getActivity());
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }
}
