/*
 * Adapts a loaded AdMob RewardedInterstitialAd to the AdLoaderBase contract under the admob key
 * and the REWARD format. loadAd shows the ad, and each earned reward is routed through
 * onRewardEarned to the result handler.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public
final
class AdmobRewardedInterstitialFormat
   extends AdLoaderBase
   <RewardedInterstitialAd>
{
    public AdmobRewardedInterstitialFormat()
    {
        super("admob", AdFormat2.REWARD);
    }

    @Override
    public
    boolean
    matches
    (Object item)
    {
        return item instanceof RewardedInterstitialAd;
    }

    @Override
    public
    void
    loadAd
    (LoadedAd loadedAd,
     RewardedInterstitialAd rewardedInterstitialAd,
     Activity activity,
     ResultHandler resultHandler)
    {
        // Shows the given ad on activity. The lambda is the SDK's reward listener, which is called
        // when the user earns a reward.
        rewardedInterstitialAd.show(activity, item ->
                onRewardEarned(resultHandler, loadedAd, rewardedInterstitialAd, item));
    }

    public
    static
    void
    onRewardEarned
    (final ResultHandler behavior,
     final LoadedAd context,
     final RewardedInterstitialAd item,
     RewardItem it)
    {
        // Passes the ad unit taken from the LoadedAd, together with the ad and the reward item, to
        // handleCatch.
        behavior.handleCatch(context.getUnit(), item, it);
    }
}
