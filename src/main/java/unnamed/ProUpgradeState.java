/*
 * Starts in BASE edition and switches the stored edition in two overrides. shouldContinue grants
 * rewarded mode for a given span, shows a toast and navigates to the rewarded promo. canDismiss
 * grants pro mode, sets the rewarded expiry to -1 and navigates to the pro settings. Both call
 * their super method first, ignore its result and return true.
 */
package unnamed;

/**
 * Switches the edition to the pro or the rewarded mode.
 */
public final class ProUpgradeState extends AbstractModelBinding {
   public ProUpgradeState() {
      super(EditionMode.BASE, false, true, null);
   }

   @Override
   public boolean shouldContinue(long timeToAdd) {
      super.shouldContinue(timeToAdd);
      MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.REWARDED);
      // The expiry is now plus timeToAdd; for example, now 1,000,000 ms with timeToAdd 3,600,000
      // gives rewardedUntil 4,600,000.
      long now = System.currentTimeMillis();
      MmkvConfigStore.getReturnValue().setLastRewardedTimestamp(now);
      MmkvConfigStore.getReturnValue().setRewardedUntil(now + timeToAdd);
      ResourceToaster.showToast$default(AppContext2.getInstance(), StringIds.rewardedActivated, null, 0, 6, null);
      Router.navigateDefault(this, RewardedPromoSession.class, null, false, 6, null);
      return true;
   }

   @Override
   public boolean canDismiss() {
      super.canDismiss();
      MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
      MmkvConfigStore.getReturnValue().setRewardedUntil(-1L);
      Router.navigateDefault(this, ProModeSettings.class, null, false, 6, null);
      ResourceToaster.showToast$default(AppContext2.getInstance(), StringIds.proActivated, null, 0, 6, null);
      return true;
   }
}
