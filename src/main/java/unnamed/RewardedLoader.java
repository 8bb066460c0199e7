package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedLoader extends AdRequestHolder {
    public RewardedLoader(@NonNull AdMobProvider adMobProvider) {
        super(adMobProvider);
    }

    @Override
    public void load(@NonNull Context context, @NonNull LoadListener listener) {
        // Test mode only logs the test ad unit. The request below still uses the adapter's own ad
        // unit id.
        if (getScope().isTestMode()) {
            getAdapter().logTestAdUnit("ca-app-pub-3940256099942544/5354046379");
        }
        AdRequest request = new AdRequest.Builder().build();
        // Exactly one of onAdLoaded or onAdFailedToLoad reports back to the listener, always
        // tagged with this loader's adapter.
        RewardedInterstitialAd.load(context, getAdapter().getAdUnitId(), request, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                // The show callback is attached before the listener receives the ad, so show
                // events are routed even if the listener shows the ad at once.
                attachFullScreenCallback(rewardedInterstitialAd);
                listener.onLoaded(getAdapter(), rewardedInterstitialAd);
            }

            public final void attachFullScreenCallback(RewardedInterstitialAd rewardedInterstitialAd) {
                rewardedInterstitialAd.setFullScreenContentCallback(new RewardedShowCallback(RewardedLoader.this, listener, rewardedInterstitialAd));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // The listener gets both the mapped code and the raw SDK error.
                AdErrorCode adErrorCode = AdUtils.toLoadError(loadAdError);
                listener.onFailedToLoad(getAdapter(), adErrorCode, loadAdError);
            }
        });
    }
}
