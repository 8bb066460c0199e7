/*
 * Binding for the rewarded edition mode. onResult takes a new number from Generations, keeps it in
 * lastResult and schedules a delayed model event with it, using the delay from getTimeout.
 * onSizeChanged with a matching number calls isDirty, which sets the BASE edition and routes to
 * ProUpgradeState; older numbers are ignored. canDismiss sets the PRO edition, clears the rewarded
 * deadline, opens ProModeSettings and shows the reward toast. onExit clears both the number and
 * the deadline.
 */
package unnamed;

public final class RewardedPromoSession extends AbstractModelBinding {
    /**
     * -1 means no event is pending; onExit restores it.
     */
    public int lastResult = -1;

    public RewardedPromoSession() {
        super(EditionMode.REWARDED, true, false, null);
    }

    @Override public void onResult(Object dsl) {
        super.onResult(dsl);
        lastResult = Generations.next();
        long ad = getTimeout();
        getModel().sendEventDelayed(lastResult, ad);
    }

    @Override public void onSizeChanged(int sizeIndex) {
        super.onSizeChanged(sizeIndex);
        if (lastResult != sizeIndex) return;
        isDirty();
    }

    @Override public void onExit() {
        super.onExit();
        lastResult = -1;
        MmkvConfigStore.getReturnValue().setRewardedUntil(-1L);
    }

    @Override public long getTimeout() {
        long continuation = MmkvConfigStore.getReturnValue().getLastRewardedTimestamp();
        long l = MmkvConfigStore.getReturnValue().getRewardedUntil();
        long directive = System.currentTimeMillis();
        // The remaining time is used only when the last reward timestamp is at least 1, not in the
        // future, and the deadline has not passed; with the deadline 5000 ms away this returns
        // 5000. Otherwise the base timeout applies.
        return continuation < 1L || continuation > directive || directive >= l
            ? super.getTimeout()
            : l - directive;
    }

    @Override public boolean isDirty() {
        super.isDirty();
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
        Router.navigateDefault(this, ProUpgradeState.class, null, false, 6, null);
        return true;
    }

    @Override public boolean canDismiss() {
        super.canDismiss();
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().setRewardedUntil(-1L);
        Router.navigateDefault(this, ProModeSettings.class, null, false, 6, null);
        ResourceToaster.showToastDefault(AppContext2.resources(), StringIds.rewardGranted, null, 0, 6, null);
        return true;
    }
}
