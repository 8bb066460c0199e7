package unnamed;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;

public final class UnityAdsErrorMapper {
    /**
     * Null, and any load error not listed below, map to UNKNOWN rather than throwing.
     */
    public static final AdErrorCode mapLoadError(UnityAds.UnityAdsLoadError unityAdsLoadError) {
        if (unityAdsLoadError == null) {
            return AdErrorCode.UNKNOWN;
        }
        // Initialization, internal and argument failures all count as developer-side errors
        // (ERR_DEV).
        switch (unityAdsLoadError) {
            case INITIALIZE_FAILED:
            case INTERNAL_ERROR:
            case INVALID_ARGUMENT:
                return AdErrorCode.ERR_DEV;
            case NO_FILL:
                return AdErrorCode.NO_FILL;
            case TIMEOUT:
                return AdErrorCode.TIMEOUT;
        }
        return AdErrorCode.UNKNOWN;
    }

    /**
     * Null or an unlisted show error yields UNKNOWN. Readiness and state problems map to ERR_DEV,
     * player failures to RES_ERR.
     */
    public static final AdErrorCode mapShowError(UnityAds.UnityAdsShowError unityAdsShowError) {
        if (unityAdsShowError != null) {
            switch (unityAdsShowError) {
                case NOT_INITIALIZED:
                case NOT_READY:
                case INVALID_ARGUMENT:
                case ALREADY_SHOWING:
                case INTERNAL_ERROR:
                    return AdErrorCode.ERR_DEV;
                case VIDEO_PLAYER_ERROR:
                    return AdErrorCode.RES_ERR;
                case NO_CONNECTION:
                    return AdErrorCode.NETWORK;
                case TIMEOUT:
                    return AdErrorCode.TIMEOUT;
            }
        }
        return AdErrorCode.UNKNOWN;
    }

    /**
     * A null info object and a null error code are handled the same way: both yield UNKNOWN.
     */
    public static final AdErrorCode mapBannerError(BannerErrorInfo bannerErrorInfo) {
        BannerErrorCode bannerErrorCode;
        if (bannerErrorInfo != null) {
            bannerErrorCode = bannerErrorInfo.errorCode;
        } else {
            bannerErrorCode = null;
        }
        if (bannerErrorCode != null) {
            switch (bannerErrorCode) {
                case NO_FILL:
                    return AdErrorCode.NO_FILL;
                // A native error counts as ERR_DEV, while a webview error counts as a resource
                // error.
                case NATIVE_ERROR:
                    return AdErrorCode.ERR_DEV;
                case WEBVIEW_ERROR:
                    return AdErrorCode.RES_ERR;
            }
        }
        return AdErrorCode.UNKNOWN;
    }
}
