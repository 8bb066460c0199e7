/*
 * Loads an AdMob rewarded interstitial for the configured unit and reports the outcome to
 * UnitEventCallbacks. On success it attaches a RewardedShowCallback so later show events reach the
 * same listener, then hands the ad over through onStop. On failure it converts the LoadAdError and
 * calls onError.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedLoader extends BaseAdLoader {
    public RewardedLoader(@NonNull AdMobAdapter adMobProvider) {
        super(adMobProvider);
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull UnitEventCallbacks listener) {
        // Test mode puts the public rewarded interstitial test unit in place before loading, as
        // the other AdMob loaders do.
        if (getAdapter().isInitialized()) {
            // When isInitialized() is true the configured unit is overwritten, so getUnit() below
            // returns this fixed id.
            getConfig().setUnit("ca-app-pub-3940256099942544/5354046379");
        }
        AdRequest request = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(context, getConfig().getUnit(), request, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                // The show callback is set before the ad is handed to the listener, so whoever
                // shows it already has callbacks in place.
                attachFullScreenCallback(rewardedInterstitialAd);
                listener.onStop(getConfig(), rewardedInterstitialAd);
            }

            public final void attachFullScreenCallback(RewardedInterstitialAd rewardedInterstitialAd) {
                rewardedInterstitialAd.setFullScreenContentCallback(new RewardedShowCallback(RewardedLoader.this, listener, rewardedInterstitialAd));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The error is translated with AdUtils.toLoadError, and the raw LoadAdError is
                // passed along with it.
                AdError2 adErrorCode = AdUtils.toLoadError(loadAdError);
                listener.onError(getConfig(), adErrorCode, loadAdError);
            }
        });
    }
}
