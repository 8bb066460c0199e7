// Stand-in for the Unity Ads SDK's com.unity3d.services.banners.BannerErrorInfo.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;
    public final BannerErrorCode errorCode;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
