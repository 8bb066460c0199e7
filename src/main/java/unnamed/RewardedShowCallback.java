/*
 * Maps a rewarded interstitial's full-screen events onto UnitEventCallbacks, tagging each with the
 * loader's config and the ad. Clicks go to onPause, dismissal to onResume, showing to onStart and
 * show failures to onEvent with a converted error. Impressions only reach the base class.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedShowCallback extends FullScreenContentCallback {
    public final RewardedLoader loader;
    public final UnitEventCallbacks listener;
    public final RewardedInterstitialAd ad;

    public RewardedShowCallback(RewardedLoader loader, UnitEventCallbacks listener, RewardedInterstitialAd ad) {
        this.loader = loader;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Config is read from the loader when the event fires, not captured at construction, so
        // later config changes are reflected.
        listener.onPause(loader.getConfig(), ad);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        listener.onResume(loader.getConfig(), ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdError2 adErrorCode = AdUtils.toLoadError(adError);
        // A show failure uses the same toLoadError conversion as a load failure, with the raw
        // AdError passed as well.
        listener.onEvent(loader.getConfig(), ad, adErrorCode, adError);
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
