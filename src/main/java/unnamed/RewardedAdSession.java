/*
 * Runs a rewarded-ad task. Loading picks the next ad index and starts a countdown on the model.
 * Progress on that same index navigates to the rewarded-time screen. Skipping sets the PRO ad
 * state and clears the stored start time before navigating. Reset drops both the index and the
 * start time.
 */
package unnamed;

public final class RewardedAdSession extends ModelTask {
    public int adIndex = -1;

    public RewardedAdSession() {
        super(AdState.REWARDED, true, false, null);
    }

    @Override
    public boolean shouldSkip() {
        super.shouldSkip();
        MmkvConfigStore.getReturnValue().setAdState(AdState.PRO);
        MmkvConfigStore.getReturnValue().setStartTime(-1L);
        Router.navigate(this, ProductionModeConfig.class, null, false, 6, null);
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.g7, null, 0, 6, null);
        return true;
    }

    @Override
    public void onLoaded(Object obj) {
        super.onLoaded(obj);
        int nextAdIndex = nextAdIndex();
        this.adIndex = nextAdIndex;
        long timeout = getTimeout();
        getModel().startCountdown(nextAdIndex, timeout);
    }

    @Override
    public void onProgress(int i) {
        super.onProgress(i);
        if (this.adIndex != i) {
            return;
        }
        isEnabled2();
    }

    @Override
    public void onReset() {
        super.onReset();
        this.adIndex = -1;
        MmkvConfigStore.getReturnValue().setStartTime(-1L);
    }

    @Override
    public long getTimeout() {
        long startTime = MmkvConfigStore.getReturnValue().getStartTime();
        long endTime = MmkvConfigStore.getReturnValue().getEndTime();
        long currentTimeMillis = System.currentTimeMillis();
        // The stored window applies only when start is at least 1 and now lies in [start, end).
        // For example, start 1000, end 5000 and now 3000 give 2000; otherwise the superclass
        // timeout is used.
        return (1 <= startTime && startTime <= currentTimeMillis && currentTimeMillis < endTime) ? endTime - currentTimeMillis : super.getTimeout();
    }

    @Override
    public boolean isEnabled2() {
        super.isEnabled2();
        Router.navigate(this, RewardedTimeState.class, null, false, 6, null);
        return true;
    }
}
