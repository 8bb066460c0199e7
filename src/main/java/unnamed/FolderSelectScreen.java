package unnamed;

import java.io.File;
import kotlin.Unit;

public final class FolderSelectScreen extends BaseCheckBoxPreferenceFragment {
    public final int layoutResId = StringIds.folderSelection;

    /**
     * Saves the chosen folder, then refreshes so the title shows it.
     */
    public static Unit onFolderChosen(FolderSelectScreen screen, String dir) {
        MmkvConfigStore.getConstValue().setFolderPath(dir);
        screen.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Falls back to the default folder path from resources, then refreshes.
     */
    public static final Unit onDefaultChosen(FolderSelectScreen screen) {
        String defDir = LocaleResourceCache.getCurrentResources().getString(StringIds.defaultFolderPath);
        MmkvConfigStore.getConstValue().setFolderPath(defDir);
        screen.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public void refresh() {
        super.refresh();
        // After the base refresh, the title shows the stored folder path.
        this.setTitle(MmkvConfigStore.getConstValue().getFolderPath());
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        FolderPickerDialog dialog = FolderPickerDialog.Companion.create(
                MmkvConfigStore.getConstValue().getFolderPath(),
                LocaleResourceCache.getCurrentResources().getString(StringIds.selectFolder));
        // Only names that resolve to an existing directory are accepted.
        dialog.setValidator((StringAcceptor) (new FolderSelectScreen.DirectoryOnlyFilter()));
        dialog.getBuilder().setTitle(StringIds.selectFolder);
        FolderPickerDialog confirmed = dialog.setPositiveButton(StringIds.ok, dir -> onFolderChosen(this, dir));
        // Captured for the neutral button's callback.
        FolderSelectScreen caller = this;
        DialogBuilder.setNegativeButtonDefaults(confirmed.getBuilder(), StringIds.cancel,
                null, 2, null).setNeutralButton(StringIds.useDefault,
                () -> onDefaultChosen(caller));
        confirmed.show(this.getHostActivity());
    }

    @Override
    public int getPreferenceResId() {
        return this.layoutResId;
    }

    public static final class DirectoryOnlyFilter implements StringAcceptor {
        @Override
        public boolean accepts( String string) {
            // Invalid, null or empty names are rejected without a toast.
            if (ViewUtils.isValidFileName(string, false, 1, null) && string != null && string.length() != 0) {
                File rootDir = SessionManager2.getInstance().getRootDir();
                // The name is resolved against the session root dir, not as an absolute path.
                File folder = FileUtils.ensureDirectory(new File(rootDir, string), false);
                if (folder != null && folder.isDirectory()) {
                    return true;
                }

                // Reached only for a valid name that names no directory.
                ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.folderNotFound, null, 0, 6, null);
            }

            return false;
        }
    }
}
