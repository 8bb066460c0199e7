/*
 * A checkbox preference that shows a flag from MmkvConfigStore on restore and writes the inverse
 * of the checked state back on save.
 */
package unnamed;

public final class EnabledFlagSetting extends BaseCheckBoxPreferenceFragment {
	public final int version = StringIds.enabledFlagSetting;
	public final boolean enabled3 = true;

	@Override
	public void restoreState() {
		super.restoreState();
		setChecked(MmkvConfigStore.getInstance().getStoreCipher());
	}

	@Override
	public int getPreferenceResId() {
		return this.version;
	}

	@Override
	public boolean isEnabled() {
		return this.enabled3;
	}

	@Override
	public void saveState() {
		super.saveState();
		MmkvConfigStore.getInstance().setFlagDisabled(!isChecked());
		// Re-reads the store so the box shows what the store now reports, not just the click.
		restoreState();
	}
}
