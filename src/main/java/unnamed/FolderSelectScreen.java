/*
 * Preference screen that sets the notes folder name stored in MmkvConfigStore. Selecting it opens
 * an InputDialog prefilled with the current name. OK stores the typed name and the neutral button
 * stores the default folder string resource. Both paths then call refreshState, which shows the
 * stored name as the title. The DirectoryOnlyFilter acceptor limits the input to names that
 * resolve to a directory under the app's root directory.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;

public final class FolderSelectScreen extends BaseCheckBoxPreferenceFragment {
    public final int layoutResId = StringIds.folderSelection;

    /**
     * This is the OK callback; it returns Unit so it can serve as a Kotlin lambda result, and it
     * refreshes the screen so the title shows the new name at once.
     */
    public static Unit onFolderChosen(FolderSelectScreen screen, String dir) {
        MmkvConfigStore.getConstValue().setNoteDirName(dir);
        screen.refreshState();
        return Unit.INSTANCE;
    }

    /**
     * This is the neutral-button callback; it replaces any custom name with the localized default
     * path, then refreshes the title.
     */
    public static final Unit onDefaultChosen(FolderSelectScreen screen) {
        String defDir = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultFolderPath);
        MmkvConfigStore.getConstValue().setNoteDirName(defDir);
        screen.refreshState();
        return Unit.INSTANCE;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // The title always shows the stored folder name, so each call after a change shows the new
        // value.
        this.setTitle(MmkvConfigStore.getConstValue().getNoteDirNameNonNull());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        InputDialog dialog = new InputDialog().withConfigurator(new EditTextConfig(
                MmkvConfigStore.getConstValue().getNoteDirNameNonNull(),
                LocaleResourceCache.getCurrentResources().getString(StringIds.selectFolder), true));
        // The acceptor checks the typed text before the OK callback can store it.
        dialog.setAcceptor((StringAcceptor) (new FolderSelectScreen.DirectoryOnlyFilter()));
        dialog.getDialogBuilder().setTitleRes(StringIds.selectFolder);
        InputDialog confirmed = dialog.onSubmitWithText(StringIds.ok, dir -> onFolderChosen(this, dir));
        FolderSelectScreen caller = this;
        DialogBuilder.setNegativeButtonDefaults(confirmed.getDialogBuilder(), StringIds.cancel,
                null, 2, null).setNeutralButton(StringIds.useDefault,
                () -> onDefaultChosen(caller));
        confirmed.show(this.getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public int getPreferenceResId() {
        return this.layoutResId;
    }

    public static final class DirectoryOnlyFilter implements StringAcceptor {
        @Override
        public boolean accepts( String string) {
            // Null, empty or invalid text returns false at once and shows no toast.
            if (ViewUtils.isValidText(string, false) && string != null && string.length() != 0) {
                File rootDir = AppDirectories.INSTANCE.resolveRootDir();
                // The name is resolved relative to the root directory, so for example "notes"
                // becomes rootDir/notes; a null result or a path that is not a directory falls
                // through to the folderNotFound toast.
                File folder = FileUtils.ensureDirectory(new File(rootDir, string), false);
                if (folder != null && folder.isDirectory()) {
                    return true;
                }

                ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.folderNotFound, null, 0, 6, null);
            }

            return false;
        }
    }
}
