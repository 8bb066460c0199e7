/*
 * Translates show events for one banner into calls on that banner's BannerView.IListener, always
 * passing the stored view; the placement id argument is not used.
 */
package unnamed;

import com.unity3d.ads.BannerShowListenerWithOnFailedToShow;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class BannerShowCallback implements ShowEventListener {
	public final BannerView.IListener listener;
	public final BannerView view;
	public BannerShowCallback(BannerView.IListener listener, BannerView view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onClick(String placementId) {
		final BannerView.IListener listener = this.listener;
		// Click, leave-application and start events are forwarded only when a listener was given.
		if (listener != null) {
			listener.onBannerClick(this.view);
		}
	}

	@Override
	public void onComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState) {
	}

	@Override
	public void onError(String placementId, UnityAds.UnityAdsShowError error, String message) {
		BannerView.IListener listener = this.listener;
		// Only listeners of the failed-to-show subtype receive show errors; instanceof is also
		// false for null, so a missing listener returns here.
		if (!(listener instanceof BannerShowListenerWithOnFailedToShow)) {
			return;
		}
		BannerErrorInfo bannerErrorInfo = BannerErrorInfo.fromShowError(error, message);
		BannerView.IListener failedToShowListener = this.listener;
		((BannerShowListenerWithOnFailedToShow) failedToShowListener).onBannerFailedToShow(this.view, bannerErrorInfo);
	}

	@Override
	public void onLeftApplication(String placementId) {
		BannerView.IListener listener = this.listener;
		if (listener != null) {
			listener.onBannerLeftApplication(this.view);
		}
	}

	@Override
	public void onRewarded(String placementId) {
		// Rewards go to the interface's default handling.
		ShowEventListener.DefaultImpls.onRewarded(this, placementId);
	}

	@Override
	public void onStart(String placementId) {
		BannerView.IListener listener = this.listener;
		if (listener != null) {
			listener.onBannerShown(this.view);
		}
	}
}
