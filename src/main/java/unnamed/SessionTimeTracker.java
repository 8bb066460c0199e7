package unnamed;

public final class SessionTimeTracker implements AppBootstrap.BootstrapListener {

    public static final SessionTimeTracker INSTANCE = new SessionTimeTracker();

    @Override
    public void onError(Throwable error) {
        AppBootstrap.BootstrapListener.super.onError(error);
    }

    @Override
    public void onResult(BootstrapResult response2) {
        AppBootstrap.BootstrapListener.super.onResult(response2);
        int code = response2.getCode();
        // The check time is stored for every result, whatever its code, so checkAndRefresh waits a
        // full interval again.
        MmkvConfigStore.getPublicValue().setLastCheckedUpdateTime(System.currentTimeMillis());
        // Only a code above 7680 that differs from the stored one is recorded and announced
        if (code > 7680 && MmkvConfigStore.getPublicValue().getLastReceivedUpdateVersion() != code) {
            MmkvConfigStore.getPublicValue().setLastReceivedUpdateVersion(code);
            // The count is reset only when a new version is recorded.
            MmkvConfigStore.getPublicValue().setUpdateAppNoticeShownTimes(0);
            VersionUpdateAction.INSTANCE.showIfNewVersion();
        }
    }

    /**
     * Whether a version check is due: the interval has passed and a network is up. The check itself
     * (the store's version service, which calls onResult) is lost from this version.
     */
    public final boolean checkAndRefresh() {
        long lastCheckTime = MmkvConfigStore.getPublicValue().getLastCheckedUpdateTime();
        // the refresh interval is given in hours
        long refreshInterval = ((long) Services.INSTANCE.getUser().getRefreshInterval()) * 3600000;
        // With abs, a clock set backwards still counts as elapsed time.
        long abs = Math.abs(System.currentTimeMillis() - lastCheckTime);
        ConnectivityChecker2 networkState = ConnectivityChecker2.INSTANCE;
        // The mask 3 lets the first two arguments of hasNetworkCapability take their defaults.
        return abs >= refreshInterval && ConnectivityChecker2.hasNetworkCapability$default(networkState, 0, null, 3, null);
    }
}
