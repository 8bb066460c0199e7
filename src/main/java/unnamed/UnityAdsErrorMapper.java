/*
 * Translates Unity Ads load, show and banner error values into AdError2 categories, grouping setup
 * and misuse failures as ERR_DEV. Each method maps null or an unlisted value to UNKNOWN, so
 * callers always get a non-null result.
 */
package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;

public final class UnityAdsErrorMapper {
    public static final AdError2 mapLoadError(UnityAds.UnityAdsLoadError unityAdsLoadError) {
        if (unityAdsLoadError == null) {
            return AdError2.UNKNOWN;
        }
        // INITIALIZE_FAILED, INTERNAL_ERROR and INVALID_ARGUMENT are grouped as ERR_DEV; any
        // constant not listed falls through to UNKNOWN.
        switch (unityAdsLoadError) {
            case INITIALIZE_FAILED:
            case INTERNAL_ERROR:
            case INVALID_ARGUMENT:
                return AdError2.ERR_DEV;
            case NO_FILL:
                return AdError2.NO_FILL;
            case TIMEOUT:
                return AdError2.TIMEOUT;
        }
        return AdError2.UNKNOWN;
    }

    public static final AdError2 mapShowError(UnityAds.UnityAdsShowError unityAdsShowError) {
        if (unityAdsShowError != null) {
            switch (unityAdsShowError) {
                case NOT_INITIALIZED:
                case NOT_READY:
                case INVALID_ARGUMENT:
                case ALREADY_SHOWING:
                case INTERNAL_ERROR:
                    return AdError2.ERR_DEV;
                // Video playback failure is reported as RES_ERR, while NO_CONNECTION becomes
                // NETWORK.
                case VIDEO_PLAYER_ERROR:
                    return AdError2.RES_ERR;
                case NO_CONNECTION:
                    return AdError2.NETWORK;
                case TIMEOUT:
                    return AdError2.TIMEOUT;
            }
        }
        return AdError2.UNKNOWN;
    }

    public static final AdError2 mapBannerError(BannerErrorInfo bannerErrorInfo) {
        BannerErrorCode bannerErrorCode;
        // A null info object yields a null code, which skips the switch and ends in UNKNOWN.
        if (bannerErrorInfo != null) {
            bannerErrorCode = bannerErrorInfo.errorCode;
        } else {
            bannerErrorCode = null;
        }
        if (bannerErrorCode != null) {
            switch (bannerErrorCode) {
                case NO_FILL:
                    return AdError2.NO_FILL;
                // NATIVE_ERROR maps to ERR_DEV and WEBVIEW_ERROR to RES_ERR; any other banner code
                // falls through to UNKNOWN.
                case NATIVE_ERROR:
                    return AdError2.ERR_DEV;
                case WEBVIEW_ERROR:
                    return AdError2.RES_ERR;
            }
        }
        return AdError2.UNKNOWN;
    }
}
