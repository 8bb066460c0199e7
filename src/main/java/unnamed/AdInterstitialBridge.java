/*
 * Relays full-screen ad callbacks to a mediation interstitial listener: showing the ad becomes
 * onAdOpened and dismissing it becomes onAdClosed, each reporting the stored adapter.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdInterstitialBridge extends FullScreenContentCallback {

    /**
     * Passed back as the adapter argument of every forwarded event.
     */
    public final AbstractAdViewAdapter adapter;

    public final MediationInterstitialListener listener;

    public AdInterstitialBridge(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.listener.onAdClosed(this.adapter);
    }
}
