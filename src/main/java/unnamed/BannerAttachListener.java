/*
 * Defers showing a cached banner until its view is attached to a window, then starts the show
 * through BannerController with a BannerShowCallback. The constructor only stores the banner's id,
 * load options, placement, listener and view for that moment.
 */
package unnamed;

import android.view.View;

import com.unity3d.ads.BannerShowListenerWithOnFailedToShow;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.BannerViewCache;

public final class BannerAttachListener implements View.OnAttachStateChangeListener {
	public final View bannerView;
	public final String bannerId;
	public final UnityAdsLoadOptions options;
	public final String placementId;
	public final BannerView.IListener listener;
	public final BannerView view;

	public BannerAttachListener(View bannerView, String bannerId, UnityAdsLoadOptions options, String placementId, BannerView.IListener listener, BannerView bannerView2) {
		this.bannerView = bannerView;
		this.bannerId = bannerId;
		this.options = options;
		this.placementId = placementId;
		this.listener = listener;
		this.view = bannerView2;
	}

	@Override
	public void onViewAttachedToWindow(final View view) {
		// Unregisters first, so a later attach does not start a second show.
		this.bannerView.removeOnAttachStateChangeListener(this);
		// The cache is checked again because the entry may be gone by the time the view attaches;
		// only listeners of the failed-to-show subtype hear about it.
		if (BannerViewCache.getInstance().getBannerView(this.bannerId) == null) {
			BannerView.IListener iListener = this.listener;
			if (iListener instanceof BannerShowListenerWithOnFailedToShow) {
				((BannerShowListenerWithOnFailedToShow) this.listener).onBannerFailedToShow(this.view, new BannerErrorInfo("Banner view not found in cache during show", BannerErrorCode.NATIVE_ERROR, PublicErrorCodes.PUBLIC_ERROR_CODE_SHOW_INTERNAL.toError()));
			}
		} else {
			UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
			showOptions.setObjectId(this.options.getObjectId());
			// A show configuration is built only when the load carried one.
			if (this.options.loadConfiguration != null) {
				showOptions.showConfiguration = new ShowConfigurationInternal(null, null, 3, null);
			}
			new BannerController(null, 1, null).show(this.placementId, showOptions, new BannerShowCallback(this.listener, this.view));
		}
	}

	/**
	 * Detaching needs no action.
	 */
	@Override
	public void onViewDetachedFromWindow(View view) {
	}
}
