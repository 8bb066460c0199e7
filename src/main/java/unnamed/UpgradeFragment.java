/*
 * Screen that starts an upgrade when created, watches it with a 30000 ms timeout, then records
 * whether an upgrade ran and moves on to MainLockState. finishUpgrade is guarded by
 * upgradeStarted, so only its first call records an event and navigates.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LiveData;

public final class UpgradeFragment extends ViewHolderBase {
   public boolean upgradeStarted;

   @Override
   public View createView(ViewGroup parent) {
      return this.getActivity().getLayoutInflater().inflate(ResourceIds3.resIdLowerY1, parent, false);
   }

   public final void finishUpgrade(boolean upgradePerformed) {
      // Later calls return here, so the boot event and the navigation each happen at most once.
      if (this.upgradeStarted) {
         return;
      }

      this.upgradeStarted = true;
      if (upgradePerformed) {
         BootAnalyzer.INSTANCE.addEvent(BootEvent.MAIN_UPGRADED);
      } else {
         BootAnalyzer.INSTANCE.addEvent(BootEvent.MAIN_SKIP_UPGRADED);
      }

      Router.navigateDefault(this, MainLockState.class, (Bundle)null, false, 6, (Object)null);
   }

   @Override
   public void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      LiveData<Boolean> upgradeFuture = UpgradeHelper.INSTANCE.startUpgrade();
      // With no LiveData to observe, the screen finishes at once and records the skipped event.
      if (upgradeFuture != null) {
         this.attach();
         this.getActivity().observeUpgrading(upgradeFuture);
         this.getActivity().postUpgradingTimeout(30000L);
      } else {
         this.finishUpgrade(false);
      }

   }

   @Override
   public void onBackPressedChanged(boolean backPressed, Boolean hasActions) {
      super.onBackPressedChanged(backPressed, hasActions);
      // Stores both values in settings before finishing, and this path always counts as an upgrade
      // performed.
      PropertyRegistry.getSettings().set(backPressed, hasActions);
      this.finishUpgrade(true);
   }
}
