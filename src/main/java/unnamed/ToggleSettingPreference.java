/*
 * A checkbox preference whose checked state mirrors the enabled flag in a stored config.
 */
package unnamed;

public final class ToggleSettingPreference extends BaseCheckBoxPreferenceFragment {

    public final int labelResId = StringIds.toggleSettingLabel;

    public final boolean enabled4 = true;

    @Override
    public void refresh() {
        super.refresh();
        var config = MmkvConfigStore.getConstValue();
        setChecked(config.getEnabled());
    }

    @Override
    public boolean isEnabled() {
        return enabled4;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Reads the checkbox before changing anything and stores the opposite value, then refresh
        // re-reads the config so the checkbox shows what was saved.
        boolean enabled = !isChecked();
        var config = MmkvConfigStore.getConstValue();
        config.setEnabled(enabled);
        refresh();
    }

    @Override
    public int getPreferenceResId() {
        return labelResId;
    }
}
