/*
 * Connects AdMob rewarded ads to the shared ad loader. matches accepts only RewardedAd objects.
 * loadAd shows the ad on the given activity and passes the earned reward, with the unit and the
 * ad, to the result handler through notifyRewarded.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdmobRewardedAdapter extends AdLoaderBase<RewardedAd> {
   public AdmobRewardedAdapter() {
      super("admob", AdFormat2.REWARD);
   }

   public static void notifyRewarded(ResultHandler handler, LoadedAd ad, RewardedAd rewardedAd, RewardItem item) {
      handler.handleCatch(ad.getUnit(), rewardedAd, item);
   }

   @Override
   public void loadAd(LoadedAd unitAd, RewardedAd sdkAd, Activity activity, ResultHandler catcher) {
      // The callback runs only once the user earns the reward, so an ad closed early reports
      // nothing to the handler.
      sdkAd.show(activity, (OnUserEarnedRewardListener)(new OnUserEarnedRewardListener() {
         @Override
         public final void onUserEarnedReward(RewardItem rewards) {
            AdmobRewardedAdapter.notifyRewarded(catcher, unitAd, sdkAd, rewards);
         }
      }));
   }

   @Override
   public boolean matches(Object rawAd) {
      return rawAd instanceof RewardedAd;
   }
}
