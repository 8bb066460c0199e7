/*
 * Checkbox preference tied to MmkvConfigStore's public value. Selecting it stores the negation of
 * the current checked state, then refreshState rereads the stored setting, so the box shows what
 * was saved.
 */
package unnamed;

public final class ToggleSetting2 extends BaseCheckBoxPreferenceFragment {
    public final int version = StringIds.Y9;
    public final boolean enabled13 = true;

    @Override
    public int getPreferenceResId() {
        return this.version;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled13;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        MmkvConfigStore.getPublicValue().setValue(!isChecked());
        refreshState();
    }

    @Override
    public void refreshState() {
        super.refreshState();
        setChecked(MmkvConfigStore.getPublicValue().getSetting());
    }
}
