/*
 * Check-box preference bound to the enabled value in MmkvConfigStore: creation shows the stored
 * value, and selecting stores the opposite of the current checked state, then calls
 * onPreferenceCreated again to reload the box from the store.
 */
package unnamed;

public final class ToggleSettings2 extends BaseCheckBoxPreferenceFragment {
    public final boolean enabled = true;
    public final int titleRes;

    @Override
    public void onPreferenceCreated() {
        super.onPreferenceCreated();
        setChecked(MmkvConfigStore.getInstance().getEnabledValue());
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        MmkvConfigStore.getInstance().setValue(!isChecked());
        onPreferenceCreated();
    }

    @Override
    public int getPreferenceResId() {
        return this.titleRes;
    }


    public ToggleSettings2() {
        this.titleRes = StringIds.v9;
    }
}
