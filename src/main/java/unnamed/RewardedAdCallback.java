/*
 * Relays one rewarded ad's full-screen events to a UnitEventCallbacks listener, passing the
 * loader's config as read when each event fires together with the ad itself. Dismissal maps to
 * onResume, showing to onStart, a click to onPause and a show failure to onEvent, while
 * impressions reach no listener.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAd ad;
    public final RewardedAdLoader loader;
    public final UnitEventCallbacks listener;

    public RewardedAdCallback(final RewardedAdLoader loader, final UnitEventCallbacks listener, final RewardedAd rewardedAd) {
        this.loader = loader;
        this.listener = listener;
        this.ad = rewardedAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        listener.onResume(loader.getConfig(), this.ad);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adError.getClass();
        super.onAdFailedToShowFullScreenContent(adError);
        // The converted error and the SDK's original are both handed on.
        AdError2 adError2 = AdUtils.toLoadError(adError);
        listener.onEvent(loader.getConfig(), this.ad, adError2, adError);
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

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        listener.onPause(loader.getConfig(), ad);
    }
}
