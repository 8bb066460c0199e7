/*
 * Listens for a banner load and routes the outcome back into BannerDisplay or the cached banner's
 * listener.
 */
package unnamed;

import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.BannerViewCache;

public final class BannerLoadCallback implements UnityAdsLoadListener {
	public final String bannerId;
	public final BannerView view;
	public final String placementId;
	public final UnityAdsLoadOptions options;


	public BannerLoadCallback(String bannerId, BannerView view, String placementId, UnityAdsLoadOptions options) {
		this.bannerId = bannerId;
		this.view = view;
		this.placementId = placementId;
		this.options = options;
	}

	@Override
	public void onAdLoaded(final ta ad) {
		// Success shows the banner with the same id, placement and options used for the load.
		BannerDisplay.INSTANCE.showBanner(this.view, this.bannerId, this.placementId, this.options);
	}

	@Override
	public void onAdLoadFail(UnityAdsError error) {
		// Failure re-reads the cache; if the view is gone or has no listener, the error is
		// dropped.
		BannerView bannerView = BannerViewCache.getInstance().getBannerView(this.bannerId);
		if (bannerView != null && bannerView.getListener() != null) {
			BannerErrorInfo bannerErrorInfo = BannerErrorInfo.fromLoadError(error);
			bannerView.getListener().onBannerFailedToLoad(bannerView, bannerErrorInfo);
		}
	}
}
