/*
 * Adapter for NativeAd objects: matches accepts only NativeAd instances, and release runs the base
 * release before destroying the ad.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdProvider extends NamedAdapter<NativeAd> {
    public NativeAdProvider() {
        super("admob", AdFormat2.NATIVE);
    }

    @Override
    public void release(NativeAd ad) {
        super.release(ad);
        ad.destroy();
    }

    @Override
    public boolean matches(Object ad) {
        return ad instanceof NativeAd;
    }
}
