package unnamed;

public final class SessionTimeTracker implements AppBootstrap.BootstrapListener {

    public static final SessionTimeTracker INSTANCE = new SessionTimeTracker();

    @Override
    public void onError(Throwable th) {
        AppBootstrap.BootstrapListener.super.onError(th);
    }

    @Override
    public void onResult(Response2 response2) {
        AppBootstrap.BootstrapListener.super.onResult(response2);
        int code = response2.getCode();
        // The check time is stored for every result, whatever its code, so checkAndRefresh waits a
        // full interval again.
        AppPreferences.getPublicValue().setLastCheckTime(System.currentTimeMillis());
        // Only a code above 7680 that differs from the stored one is recorded and announced
        if (code > 7680 && AppPreferences.getPublicValue().getLastVersion() != code) {
            AppPreferences.getPublicValue().setLastVersion(code);
            // The count is reset only when a new version is recorded.
            AppPreferences.getPublicValue().resetCount(0);
            NotificationHub.INSTANCE.getNotifications().showNotification(1);
            boolean showIfNewVersion = NewVersionPrompt.INSTANCE.showIfNewVersion();
            boolean isEnabled = AppConfig.INSTANCE.getSettingsHolder().createSettings().isEnabled();
            UpdateTracker.getState().apply(1, showIfNewVersion, isEnabled);
        }
    }

    public final void checkAndRefresh() {
        long lastCheckTime = AppPreferences.getPublicValue().getLastCheckTime();
        // the refresh interval is given in hours
        long refreshInterval = ((long) AppConfig.INSTANCE.getUser().getRefreshInterval()) * 3600000;
        // With abs, a clock set backwards still counts as elapsed time.
        long abs = Math.abs(System.currentTimeMillis() - lastCheckTime);
        NetworkState networkState = NetworkState.INSTANCE;
        // The mask 3 lets the first two arguments of hasNetworkCapability take their defaults.
        if (abs >= refreshInterval && NetworkState.hasNetworkCapability$default(networkState, 0, null, 3, null)) {
            UpdateService.INSTANCE.getUpdater().getScheduler().schedule(this);
        }
    }
}
