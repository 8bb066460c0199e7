package unnamed;

public final class ProModeSettings extends AbstractModelBinding {
	public ProModeSettings() {
		super(EditionMode.PRO, true, true, null);
	}

	/**
	 * Always returns true, after switching the stored mode to BASE and moving to the base state (ProUpgradeState).
	 */
	@Override
	public boolean isCancelable() {
		super.isCancelable();
		MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
		MmkvConfigStore.getReturnValue().setRewardedUntil(-1L);
		Router.navigateDefault(this, ProUpgradeState.class, null, false, 6, null);
		return true;
	}
}
