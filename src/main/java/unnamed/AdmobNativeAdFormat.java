/*
 * Native-ad task for the "admob" source: it recognises NativeAd objects, and on release it runs
 * the base release first and then destroys the ad.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdmobNativeAdFormat extends BaseTypedTask<NativeAd> {
    public AdmobNativeAdFormat() {
        super("admob", Category.NATIVE);
    }

    @Override // unnamed.BaseTypedTask
    public void release(NativeAd nativeAd) {
        nativeAd.getClass();
        super.release(nativeAd);
        nativeAd.destroy();
    }

    @Override // unnamed.BaseTypedTask
    public boolean isNativeAd(Object ad) {
        ad.getClass();
        return ad instanceof NativeAd;
    }
}
