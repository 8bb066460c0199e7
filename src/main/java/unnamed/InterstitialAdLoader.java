package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader extends AdRequestHolder {
    public InterstitialAdLoader(AdMobProvider adMobProvider) {
        super(adMobProvider);
    }

    @Override
    public void loadAd(Context context, ResultHandler listener) {
        // In test mode the provider's ad unit id is overwritten before loading, and the new id
        // stays on the provider for later loads.
        if (getScope().isTestMode()) {
            getProvider().setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        }
        AdRequest r = new AdRequest.Builder().build();
        InterstitialAd.load(
            context,
            getProvider().getAdUnitId(),
            r,
            new InterstitialAdLoadCallback() {

                public final void attachCallback(InterstitialAd ad) {
                    ad.setFullScreenContentCallback(
                        new AdFullScreenCallback(
                            InterstitialAdLoader.this,
                            listener,
                            ad
                        ));
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    // The full-screen callback is attached before the listener is told, so an ad
                    // shown from inside onAdLoaded still reports its events.
                    attachCallback(ad);
                    listener.onAdLoaded(getProvider(), ad);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError e) {
                    super.onAdFailedToLoad(e);
                    // The listener gets both the mapped code and the raw error.
                    AdErrorCode errorCode = AdUtils.toLoadError(e);
                    listener.onAdFailedToLoad(getProvider(), errorCode, e);
                }
            }
        );
    }
}
