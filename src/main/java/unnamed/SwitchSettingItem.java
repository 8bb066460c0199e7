/*
 * Checkbox setting that mirrors the show-preview-on-start flag in EditorSettings. refreshState
 * copies the stored flag into the checkbox. Selecting the item flips the stored flag and then
 * refreshes, so the box shows the new value. The item is always enabled and uses extraTitle as its
 * label.
 */
package unnamed;

public final class SwitchSettingItem extends BaseCheckBoxPreferenceFragment {

    public final boolean enabled;
    public final int labelRes;

    public SwitchSettingItem() {
        labelRes = ResourceIds10.extraTitle;
        enabled = true;
    }

    @Override
    public void refreshState() {
        super.refreshState();
        // Reloads the checkbox from the stored explorer setting.
        this.setChecked(EditorSettings.INSTANCE.isShowPreviewOnStart());
    }

    @Override
    public int getPreferenceResId() {
        return this.labelRes;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The stored flag is flipped, not the checkbox state; the refresh that follows reads the
        // new value back into the box.
        EditorSettings.INSTANCE.setShowPreviewOnStart(!EditorSettings.INSTANCE.isShowPreviewOnStart());
        this.refreshState();
    }
}
