// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.FullScreenContentCallback;
// each event does nothing unless overridden (no full-screen ad ever shows here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
