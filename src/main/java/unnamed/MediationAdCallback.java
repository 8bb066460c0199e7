/*
 * Forwards full-screen ad show and dismiss events to a mediation interstitial listener, passing
 * the adapter as the source each time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class MediationAdCallback extends FullScreenContentCallback {
    @NonNull
    public final AbstractAdViewAdapter adapter;
    @NonNull
    public final MediationInterstitialListener listener;

    public MediationAdCallback(@NonNull AbstractAdViewAdapter adapter, @NonNull MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal maps to onAdClosed; only showing and dismissal are overridden in this class.
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }
}
