package unnamed;

public final class FeatureHandler implements ConfigInterface {
    public final boolean enabled;

    public FeatureHandler(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onRequest(RateDialogBase dialog) {
        // getClass() here is a null check: a null dialog throws NullPointerException before any
        // setting is read.
        dialog.getClass();

        return handleIfReady(dialog);
    }

    @Override
    public void reportEvent(FeatureRegistrar registrar) {
        if (enabled) {
            ActionContext.launch$default(registrar, new RegistrarEntry(), null, 2, null);
        }
    }

    /**
     * Returns true only when the current index has reached the user's limit, the counter is below
     * the max limit, the stored time is unset or not expired, settings are accessible and the
     * panel cannot be shown.
     */
    public final boolean canRun() {
        if (AppSettings.getPublicValue().getCurrentIndex() < AppContext.INSTANCE.getUser().getLimit()) {
            AppSettings.getPublicValue().getCurrentIndex();
            AppContext.INSTANCE.getUser().getLimit();
            return false;
        }

        if (AppSettings.getNativeValue().getCounter() >= AppContext.INSTANCE.getUser().getMaxLimit()) {
            AppContext.INSTANCE.getUser().getMaxLimit();
            return false;
        }

        // A stored value of zero or less skips the expiry check, so an unset time never blocks.
        long staticValue = AppSettings.getNativeValue().getStaticValue();
        if (staticValue > 0
                && SharedAiProvider.SHARED.provide().getTimeChecker().isExpired(staticValue, System.currentTimeMillis())) {
            return false;
        }

        AppState appState = AppState.INSTANCE;
        if (!appState.canAccessSettings()) {
            return false;
        }

        return !appState.canShowPanel();
    }

    /**
     * Returns null when disabled, so callers must handle null.
     */
    public SettingsPreferenceFragment2 createHandler() {
        if (enabled) {
            return new SettingsPreferenceFragment2();
        }
        return null;
    }

    /**
     * Returns true once the checks pass, even when DialogFactory yields no view and nothing is
     * shown.
     */
    public final boolean handleIfReady(RateDialogBase dialog) {
        if (!canRun()) {
            return false;
        }

        DialogView2 view = ComponentAccess.getComponent(dialog);
        if (view != null) {
            view.enqueue(AdPopupFactory.Companion.getDefault(), false);
        }

        return true;
    }

    @Override
    public void reportSession(Action action) {
        if (enabled) {
            new LayoutDescriptor().apply(action);
        }
    }

    @Override
    public void reportState(Listener listener) {
        if (enabled) {
            ActionContext.launch$default(listener, new PreferenceScreenFragment(), null, 2, null);
        }
    }

    @Override
    public void reportSetting(DefaultSetup setup, boolean developerMode) {
        // In developer mode RewardCardSlot launches whether or not enabled is set; outside it,
        // only BindingFragment availability decides.
        if (developerMode) {
            if (enabled && DebugOption.current.isEnabled()) {
                ActionContext.launch$default(setup, new DebugOption(), null, 2, null);
            }
            ActionContext.launch$default(setup, new RewardCardSlot(), null, 2, null);
            return;
        }
        if (BindingFragment.companion.isAvailable()) {
            ActionContext.launch$default(setup, new BindingFragment(), null, 2, null);
        }
    }

    @Override
    public void reportTrace(WordCountFragment fragment) {
        if (enabled) {
            new FixedIntValue().apply(fragment);
        }
    }

    @Override
    public void reportMetric(SettingsScreen2 screen) {
        if (enabled) {
            ActionContext.launch$default(screen, new ToggleScreen(), null, 2, null);
        }
    }
}
