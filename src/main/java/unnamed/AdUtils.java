/*
 * Maps ad-unit descriptions onto Google Mobile Ads types. Banner sizes become AdSize values, a
 * stored param becomes NativeAdOptions, and AdError codes become the app's AdError2 categories.
 * getAdSize passes BannerAdContainer.getBannerSize into toAdSize and falls back to the standard
 * banner.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public  final class AdUtils {
    public static final AdSize toAdSize(BannerSize spec) {
        // A null spec yields null, which getAdSize then turns into AdSize.BANNER.
        if(spec == null) return null;
        BannerSize.Companion companion = BannerSize.Companion;

        if(Objects2.areEqual(spec, companion.getMobileBanner())) {
            return AdSize.BANNER;
        }else if(Objects2.areEqual(spec, companion.getMediumRectangle())) {
            return AdSize.MEDIUM_RECTANGLE;
        }else {
            // Any other spec gets a custom size built from its own width and height.
            return new AdSize(spec.getWidth(), spec.getHeight());
        }
    }

    public static final AdSize getAdSize(AdUnit spec) {
        AdSize adSize = toAdSize(BannerAdContainer.getBannerSize(spec));
        return adSize != null? adSize : AdSize.BANNER ;
    }

    public static final NativeAdOptions getNativeAdOptions(AdUnit unit){
        final Object param = unit.getParam("admob_native_loader_options");
        // Returns null when the param is absent or holds another type.
        return (NativeAdOptions) (param instanceof NativeAdOptions ? param : null);
    }

    public static final AdError2 toLoadError(AdError adError){
        final Integer errorCode = adError != null? adError.getCode() : null;
        // Code 2 maps to NETWORK and code 3 to NO_FILL; a null error or any other code gives
        // UNKNOWN.
        return errorCode != null && errorCode == 2? AdError2.NETWORK : errorCode != null && errorCode == 3? AdError2.NO_FILL : AdError2.UNKNOWN;
    }
}
