/*
 * Loads one interstitial for the unit held in the loader's config and reports the outcome to a
 * UnitEventCallbacks listener. On success an AdFullScreenCallback tied to this loader and listener
 * is attached and onStop is called; on failure the error goes through AdUtils.toLoadError to
 * onError.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader extends BaseAdLoader {
    public InterstitialAdLoader(AdMobAdapter adMobProvider) {
        super(adMobProvider);
    }

    @Override
    public void loadAd(Context context, UnitEventCallbacks listener) {
        // When the adapter reports it is initialized, the config's unit is overwritten with a
        // fixed ad unit ID before the request; otherwise the unit already in the config is used.
        if (getAdapter().isInitialized()) {
            getConfig().setUnit("ca-app-pub-3940256099942544/1033173712");
        }
        AdRequest r = new AdRequest.Builder().build();
        InterstitialAd.load(
            context,
            getConfig().getUnit(),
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
                    // The callback is attached before onStop, so a listener that shows the ad from
                    // onStop already has its show events routed back to it.
                    attachCallback(ad);
                    listener.onStop(getConfig(), ad);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError e) {
                    super.onAdFailedToLoad(e);
                    AdError2 errorCode = AdUtils.toLoadError(e);
                    listener.onError(getConfig(), errorCode, e);
                }
            }
        );
    }
}
