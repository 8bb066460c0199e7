/*
 * Checkbox preference backed by a stored boolean in MmkvConfigStore. refresh copies the stored
 * value into the box. Selecting the preference stores the inverse of the current check state and
 * then refreshes, so the box shows the flip.
 */
package unnamed;

public final class ToggleSetting3 extends BaseCheckBoxPreferenceFragment {
    public final int value;
    public final boolean enabled19;

    public ToggleSetting3() {
        this.value = StringIds.toggleSettingText;
        this.enabled19 = true;
    }

    @Override
    public void refresh() {
        super.refresh();
        this.setChecked(MmkvConfigStore.getThrowValue().getStoredValue());
    }

    @Override
    public boolean isEnabled() {
        return enabled19;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        MmkvConfigStore.getThrowValue().setStoredValue(!this.isChecked());
        this.refresh();
    }

    @Override
    public int getPreferenceResId() {
        return this.value;
    }
}
