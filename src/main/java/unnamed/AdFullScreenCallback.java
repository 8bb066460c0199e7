/*
 * Relays the full-screen lifecycle of one loaded interstitial to a UnitEventCallbacks listener,
 * passing the loader's config and the ad with each event. A click maps to onPause, a dismissal to
 * onResume, a show to onStart, and a show failure to onEvent with the error converted by
 * AdUtils.toLoadError; impressions reach only the superclass.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdLoader loader;
    public final UnitEventCallbacks listener;
    public final InterstitialAd ad;

    public AdFullScreenCallback(
            InterstitialAdLoader loader,
            UnitEventCallbacks listener,
            InterstitialAd ad) {
        this.loader = loader;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The config is read from the loader on each event rather than kept here, so the listener
        // gets whatever config the loader holds at that moment.
        listener.onPause(loader.getConfig(), ad);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        listener.onResume(loader.getConfig(), ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError e) {
        super.onAdFailedToShowFullScreenContent(e);
        AdError2 errorCode = AdUtils.toLoadError(e);
        listener.onEvent(loader.getConfig(), ad, errorCode, e);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        listener.onStart(loader.getConfig(), ad);
    }
}
