/*
 * Backs a toggleable preference for the app fingerprint lock. Its checked state follows a flag
 * stored in MmkvConfigStore, but only while the file provider reports the feature available.
 * Selecting the preference takes the disable path when it is checked and the biometric enable path
 * otherwise. Both paths end by asking LockLifecycleObserver to lock if needed.
 */
package unnamed;

import core.writer.activity.lock.LockLifecycleObserver;

public final class AuthCheckState extends ScreenState {
	public final boolean isEnabled = true;
	public final int layoutId = StringIds.AUTH_CHECK_PREFERENCE;

	@Override
	public void refreshState() {
		super.refreshState();
		// Both conditions must hold, so a stored true still shows as unchecked once the feature
		// stops being available.
		setChecked((MmkvConfigStore.getPublicValue().getAppFingerprintLockEnabled()) && FeatureSupport2.isAvailable$default(Providers.INSTANCE.getFileProvider(), 0, 1, null));
	}

	@Override
	public boolean isEnabled() {
		return isEnabled;
	}

	public final void proceedIfAuthorized() {
		if (!FeatureSupport2.isAvailable$default(Providers.INSTANCE.getFileProvider(), 0, 1, null)) {
			ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.AUTH_FAILED, null, 0, 6, null);
			return;
		}
		// The flag is cleared only after the availability check passes, and registerInterface runs
		// after the change.
		MmkvConfigStore.getPublicValue().setAppFingerprintLockEnabled(false);
		registerInterface();
	}

	@Override
	public void onPreferenceSelected() {
		super.onPreferenceSelected();
		if (isChecked()) {
			proceedIfAuthorized();
		} else {
			startOAuthFlow();
		}
		LockLifecycleObserver.INSTANCE.lockIfNeeded();
	}

	public final void startOAuthFlow() {
		if (!FeatureSupport2.isSupported$default(Providers.INSTANCE.getFileProvider(), 0, 1, null)) {
			ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.FEATURE_UNAVAILABLE, null, 0, 6, null);
			return;
		}
		if (!FeatureSupport2.hasEnrolled$default(Providers.INSTANCE.getFileProvider(), 0, 1, null)) {
			ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.NOT_ENROLLED, null, 0, 6, null);
			// When nothing is enrolled, the provider opens the system's enrolment settings as well
			// as showing the message.
			Providers.INSTANCE.getFileProvider().isReady();
			return;
		}
		BiometricParams params = new BiometricParams(LocaleResourceCache.getCurrentResources().getString(StringIds.PROMPT_TITLE), LocaleResourceCache.getCurrentResources().getString(StringIds.PROMPT_SUBTITLE), null, null, null, null, 60, null);
		// A null result from verifier counts as a failed prompt and leaves the stored flag
		// unchanged.
		if (FeatureSupport2.verifier$default(Providers.INSTANCE.getFileProvider(), getActivity(), params, 0, 4, null) == null) {
			ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.AUTH_FAILED, null, 0, 6, null);
			return;
		}
		// The flag is set only after the support, enrolment and prompt checks have all passed, and
		// before publishLockState runs.
		MmkvConfigStore.getPublicValue().setAppFingerprintLockEnabled(true);
		LockLifecycleObserver.INSTANCE.publishLockState();
		registerInterface();
	}

	@Override
	public int getPreferenceResId() {
		return layoutId;
	}
}
