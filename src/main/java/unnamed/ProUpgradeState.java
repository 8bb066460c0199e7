package unnamed;

/**
 * Switches the edition to the pro or the rewarded mode.
 */
public final class ProUpgradeState extends SettingsBase {
   public ProUpgradeState() {
      super(EditionMode.BASE, false, true, null);
   }

   @Override
   public boolean shouldContinue(long timeToAdd) {
      // The super result is ignored; this always returns true.
      super.shouldContinue(timeToAdd);
      PreferenceHolder.getToken().setMode(EditionMode.REWARDED);
      long now = System.currentTimeMillis();
      PreferenceHolder.getToken().setStartedAt(now);
      // The rewarded period ends timeToAdd ms from now, e.g. 3600000 ms is one hour.
      PreferenceHolder.getToken().setExpiresAt(now + timeToAdd);
      ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.rewardedActivated, null, 0, 6, null);
      BaseFragment3.moveTo$default(this, RewardedPromoSession.class, null, false, 6, null);
      return true;
   }

   @Override
   public boolean canDismiss() {
      super.canDismiss();
      PreferenceHolder.getToken().setMode(EditionMode.PRO);
      // Pro mode stores an expiry of -1. The start time is left unchanged.
      PreferenceHolder.getToken().setExpiresAt(-1L);
      BaseFragment3.moveTo$default(this, ProModeSettings.class, null, false, 6, null);
      ResourceToaster.showToast$default(StringProvider.getInstance(), StringIds.proActivated, null, 0, 6, null);
      return true;
   }
}
