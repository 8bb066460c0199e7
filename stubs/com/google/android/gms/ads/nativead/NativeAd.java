// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.nativead.NativeAd (none is
// ever loaded here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
