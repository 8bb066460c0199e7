package unnamed;

import android.app.Activity;
import android.os.Bundle;

import core.writer.activity.lock.LockLifecycleObserver;

public final class SplashActivity extends BaseActivityFragment {
    public SplashActivity() {
		super();
	}

	public static void startMainScreen(SplashActivity splashActivity) {
        Activity activity = splashActivity.getActivity();
		// Skips everything if the activity is gone or finishing. The boot event is recorded before
		// navigating.
		if (activity != null && !activity.isFinishing()) {
            BootEvent bootType = BootEvent.MAIN_STARTUP;

            BootAnalyzer.INSTANCE.addEvent(bootType);

			// A working folder left in the old public storage is moved first; a new install's
			// start offers to restore a backup before the app opens (that step leads straight to
			// the main content, so never while a lock is set); every other start goes through the
			// upgrade step.
			Class<?> homeClass = MmkvConfigStore.getPublicValue().getShouldAskMigration()
					? LegacyStorageFragment.class
					: !SessionManager.getInstance().isSetupFinished() && !LockLifecycleObserver.INSTANCE.isLockRequired()
					? MainSetupBackupState.class : null;
			if (homeClass == null) {
				homeClass = UpgradeFragment.class;
			}
			Router.navigateDefault(splashActivity, homeClass, null, false, 6, null);
        }

	}

	@Override
	public void onPostCreate(Bundle bundle) {
		super.onPostCreate(bundle);

		Activity activity = this.getActivity();
		final SplashActivity splashActivity = this;

		// Deferred to the content view's next animation frame, after onPostCreate returns.
		ActivityUtils.getContentViewGroup(activity).postOnAnimation(new Runnable() {
			@Override
			public final void run() {
                startMainScreen(splashActivity);
			}
		});
	}
}
