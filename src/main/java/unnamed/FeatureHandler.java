/*
 * Decides whether to queue an ad placement on a rate dialog, and adds settings entries, most only
 * when the constructor's enabled flag is set. applyConfig goes through handleIfReady, which runs
 * canRun's checks first. canRun reads stored counters and a timestamp from MmkvConfigStore and
 * compares them with the user limits in AppContext. The other overrides each add one entry to the
 * screen, fragment or setup passed in, and setDefault also branches on developer mode.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FeatureHandler implements ConfigInterface {
    public final boolean enabled;

    public FeatureHandler(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean applyConfig(RateDialogBase dialog) {
        // Fails with NullPointerException on a null dialog before any check runs.
        dialog.getClass();

        return handleIfReady(dialog);
    }

    @Override
    public void registerFeature(MainSettingsFragment registrar) {
        if (enabled) {
            ActionContext.addItemDefault(registrar, new RegistrarEntry(), null, 2, null);
        }
    }

    public final boolean canRun() {
        // Each check below can veto: start times still under the user's limit, the asked count
        // already at the maximum, or a stored showing time that the week rule pairs with now; a
        // timestamp of 0 or less counts as never shown.
        if (MmkvConfigStore.getPublicValue().getStartTimes() < AppContext.INSTANCE.getUser().getLimit()) {
            MmkvConfigStore.getPublicValue().getStartTimes();
            AppContext.INSTANCE.getUser().getLimit();
            return false;
        }

        if (MmkvConfigStore.getNativeValue().getBannerAdAskedTimes2() >= AppContext.INSTANCE.getUser().getMaxLimit()) {
            AppContext.INSTANCE.getUser().getMaxLimit();
            return false;
        }

        long staticValue = MmkvConfigStore.getNativeValue().getLastShowBannerAdGuideTimestamp2();
        if (staticValue > 0
                && DateTimeLocationHolder.SHARED.provide().weekRules().contains(staticValue, System.currentTimeMillis())) {
            return false;
        }

        AppState appState = AppState.INSTANCE;
        // After the stored checks pass, canAccessSettings must be true and canShowPanel false.
        if (!appState.canAccessSettings()) {
            return false;
        }

        return !appState.canShowPanel();
    }

    /**
     * Returns null when disabled, so callers must handle a missing option.
     */
    public SettingsPreferenceFragment2 getDefaultOption() {
        if (enabled) {
            return new SettingsPreferenceFragment2();
        }
        return null;
    }

    public final boolean handleIfReady(RateDialogBase dialog) {
        // Returns true whenever canRun passes, even if no DialogView2 is found and nothing is
        // enqueued.
        if (!canRun()) {
            return false;
        }

        DialogView2 view = ComponentAccess.getComponent(dialog);
        if (view != null) {
            view.enqueue(AdPopupFactory.Companion.newPlacement(), false);
        }

        return true;
    }

    @Override
    public void addAction(Fragment action) {
        if (enabled) {
            new LayoutDescriptor().attach(action);
        }
    }

    @Override
    public void addListener(ActionContext listener) {
        if (enabled) {
            ActionContext.addItemDefault(listener, new PreferenceScreenFragment(), null, 2, null);
        }
    }

    @Override
    public void setDefault(DefaultSetup setup, boolean developerMode) {
        // In developer mode RewardCardSlot is added regardless of enabled, and the debug option
        // needs both enabled and its current switch; outside developer mode only RewardVideoNote's
        // own check applies, not enabled.
        if (developerMode) {
            if (enabled && DebugOption.current.isEnabled()) {
                ActionContext.addItemDefault(setup, new DebugOption(), null, 2, null);
            }
            ActionContext.addItemDefault(setup, new RewardCardSlot(), null, 2, null);
            return;
        }
        if (RewardVideoNote.isFeatureEnabled()) {
            ActionContext.addItemDefault(setup, new RewardVideoNote(), null, 2, null);
        }
    }

    @Override
    public void setupFragment(WordCountFragment fragment) {
        if (enabled) {
            new FixedIntValue().attach(fragment);
        }
    }

    @Override
    public void configureScreen(SettingsScreen2 screen) {
        if (enabled) {
            ActionContext.addItemDefault(screen, new ToggleScreen(), null, 2, null);
        }
    }
}
