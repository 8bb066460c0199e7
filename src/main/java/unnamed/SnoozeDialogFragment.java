/*
 * Drives an auto-lock delay preference row. refreshState enables the row only when fingerprint
 * lock is on and available, or when a pattern is stored. It checks the row when the stored mode is
 * active and shows that mode's label. Selecting a checked row switches the mode to DISABLE, while
 * selecting an unchecked row opens a choice dialog whose pick is saved. Both save paths call
 * registerInterface and then LockLifecycleObserver.lockIfNeeded.
 */
package unnamed;

import core.writer.activity.lock.LockLifecycleObserver;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SnoozeDialogFragment extends ScreenState {
    public final boolean enabled2 = true;
    /**
     * Despite its name, this holds the row's key string resource returned by getPreferenceResId.
     */
    public final int maxItems = StringIds.lockItemTitle;

    /**
     * Callback for the dialog choice: stores the mode, calls registerInterface and lockIfNeeded,
     * then returns Unit to satisfy Function1.
     */
    public static final Unit saveLockTimeout(SnoozeDialogFragment fragment, AutoLockMode lockTimeout) {
        MmkvConfigStore.getPublicValue().setSecureAutoLockMode(lockTimeout);
        fragment.registerInterface();
        LockLifecycleObserver.INSTANCE.lockIfNeeded();
        return Unit.INSTANCE;
    }

    @Override // unnamed.ScreenState
    public void refreshState() {
        super.refreshState();
        // Fingerprint counts only when the setting is on and the availability check also passes.
        boolean biometricReady = MmkvConfigStore.getPublicValue().getAppFingerprintLockEnabled()
                && FeatureSupport2.isAvailable$default(Providers.INSTANCE.getFileProvider(), 0, 1, null);
        CharSequence password = MmkvConfigStore.getPublicValue().getAppPatternLockPattern();
        boolean hasPassword = password != null && password.length() != 0;
        // The option is usable only when some unlock method is set up
        boolean enabled = biometricReady || hasPassword;
        AutoLockMode lockTimeout = MmkvConfigStore.getPublicValue().getSecureAutoLockMode();
        setPreferenceEnabled(enabled);
        // Checked state and summary come from the stored mode, so a disabled row still shows the
        // current setting.
        setChecked(lockTimeout.isActive());
        setSummary(lockTimeout.getLabel());
    }

    @Override // unnamed.ScreenState
    public boolean isEnabled() {
        return this.enabled2;
    }

    @Override // unnamed.ScreenState
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        if (isChecked()) {
            MmkvConfigStore.getPublicValue().setSecureAutoLockMode(AutoLockMode.DISABLE);
            registerInterface();
        } else {
            showSnoozeDialog();
        }
        // Runs after either branch, including right after the dialog opens, before any new choice
        // has been saved.
        LockLifecycleObserver.INSTANCE.lockIfNeeded();
    }

    public final void showSnoozeDialog() {
        AutoLockMode lockTimeout = MmkvConfigStore.getPublicValue().getSecureAutoLockMode();
        // Offers only IMMEDIATELY and ONE_MINUTE, with the stored mode passed as the current
        // selection, and shows the dialog on the fragment's activity.
        DialogBuilder.setEnumChoiceDefaults(new DialogBuilder(Integer.valueOf(StringIds.lockDelayDialogTitle), null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, -2, 3, null), CollectionsKt.listOf(new AutoLockMode[]{AutoLockMode.IMMEDIATELY, AutoLockMode.ONE_MINUTE}), lockTimeout, false, false,
                (Function1<AutoLockMode, Unit>) option -> saveLockTimeout(this, option), 12, null).showOrNull(getActivity());
    }

    @Override // unnamed.ScreenState
    public int getPreferenceResId() {
        return this.maxItems;
    }
}
