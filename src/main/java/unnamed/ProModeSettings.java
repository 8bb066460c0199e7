package unnamed;

public final class ProModeSettings extends SettingsBase {
	public ProModeSettings() {
		super(EditionMode.PRO, true, true, null);
	}

	/**
	 * Always returns true, after switching the stored mode to BASE and opening ProFeature.
	 */
	@Override
	public boolean isCancelable() {
		super.isCancelable();
		EncryptedMmkvStore.getToken().setMode(EditionMode.BASE);
		EncryptedMmkvStore.getToken().setTimeout(-1L);
		BaseFragment3.openState(this, ProFeature.class, null, false, 6, null);
		return true;
	}
}
