/*
 * Shows a preference row with a visible checkbox that toggles the stored auto-save flag and
 * mirrors it. On each click the flag is flipped and re-read; switching it on inside an editor
 * activity also asks the editor's event to sync.
 */
package unnamed;

import core.kit.arch.base.EventActivity;
import core.writer.activity.editor.EditorActivity;

public final class EditorAutoSaveItem extends BaseCheckBoxPreferenceFragment {
    public final boolean dismissible = true;
    public final int resourceId = ResourceIds10.autoSaveTitle;

    @Override
    public int getTitleRes() {
        return this.resourceId;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return this.dismissible;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Writes the negation of the value just read, so each click flips the flag.
        MmkvConfigStore.getImportValue().setAutoSaveEnabled(!MmkvConfigStore.getImportValue().isAutoSaveEnabled());
        refresh();
        // Only the off-to-on change triggers a sync, and only when the host activity is an editor.
        if (MmkvConfigStore.getImportValue().isAutoSaveEnabled()) {
            EventActivity activity = getEventActivity();
            if (activity instanceof EditorActivity) {
                activity.events().get(EditorEvent.class).sync();
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        setChecked(MmkvConfigStore.getImportValue().isAutoSaveEnabled());
    }
}
