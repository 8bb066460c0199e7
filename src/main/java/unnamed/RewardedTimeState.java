/*
 * Task built on AdState.BASE with two flags. Each of its two hooks calls the parent, ignores the
 * parent's result and returns true. Both hooks also update the object returned by
 * Router.getReturnValue, show a message and navigate.
 */
package unnamed;

public final class RewardedTimeState extends ModelTask {
  public RewardedTimeState() {
    super(AdState.BASE, false, true, null);
  }

  @Override public boolean shouldSkip() {
     // The skip path sets the state to PRO and the expiry to -1, opens ProUnlockedScreen and shows
     // SUCCESS_MESSAGE.
     super.shouldSkip();
    Router.getReturnValue().setState(AdState.PRO);
    Router.getReturnValue().setExpiresAt(-1L);
    ProductionModeConfig.navigate$default(this, ProUnlockedScreen.class, null, false,
        6, null);
    ResourceToaster.showMessage$default(LocaleResourceCache.getCurrentResources(),
        StringIds.SUCCESS_MESSAGE, null, 0, 6, null);

    return true;
  }

  @Override public boolean shouldContinue(long time) {
     super.shouldContinue(time);
    Router.getReturnValue().setState(AdState.REWARDED);
    // A single time reading feeds both the timestamp and the expiry. For example, now = 1000 and
    // time = 60000 give expiresAt = 61000.
    final long currentTime = System.currentTimeMillis();
    Router.getReturnValue().setTimestamp(currentTime);
    Router.getReturnValue().setExpiresAt(currentTime + time);
    ResourceToaster.showMessage$default(LocaleResourceCache.getCurrentResources(),
        StringIds.COMPLETE_MESSAGE,
        null, 0, 6, null);
    ProductionModeConfig.navigate$default(this, RewardedAdSession.class, null, false,
        6, null);

    return true;
  }
}
