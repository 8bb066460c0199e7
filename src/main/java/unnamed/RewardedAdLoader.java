/*
 * Requests one rewarded ad per loadAd call and reports the result to the listener: onStop with the
 * loaded ad, or onError with the converted and original load errors.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends BaseAdLoader {
    public RewardedAdLoader(final AdMobAdapter adapter) {
        super(adapter);
        adapter.getClass();
    }

    @Override
    public void loadAd(final Context context, final UnitEventCallbacks listener) {
        context.getClass();
        listener.getClass();
        // When the adapter is initialized, the config's unit is overwritten before loading, so
        // getUnit below returns this fixed value.
        if (getAdapter().isInitialized()) {
            getConfig().setUnit("ca-app-pub-3940256099942544/5224354917");
        }
        // A default request with no extra targeting.
        AdRequest build = new AdRequest.Builder().build();
        build.getClass();
        RewardedAd.load(context, getConfig().getUnit(), build, new RewardedAdLoadCallback() {
            public final void attachFullScreenCallback(final RewardedAd rewardedAd) {
                rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(RewardedAdLoader.this, listener, rewardedAd));
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.getClass();
                // The full-screen callback is attached before the listener hears of the ad, so
                // showing the ad from within onStop still routes its events to RewardedAdCallback.
                attachFullScreenCallback(rewardedAd);
                listener.onStop(getConfig(), rewardedAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adError.getClass();
                AdError2 adError2 = AdUtils.toLoadError(adError);
                listener.onError(getConfig(), adError2, adError);
            }
        });
    }
}
