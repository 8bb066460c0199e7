/*
 * Loads and shows banners whose BannerView is held in BannerViewCache under an id. loadBanner
 * starts a BannerController load whose BannerLoadCallback calls showBanner on success. showBanner
 * either shows at once when the cached view is attached or hands the show to a
 * BannerAttachListener that runs when it attaches. Show events are reported through
 * BannerShowCallback.
 */
package unnamed;

import com.unity3d.ads.BannerShowListenerWithOnFailedToShow;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.BannerViewCache;
import com.unity3d.services.banners.UnityBannerSize;

public final class BannerDisplay {
	public static final BannerDisplay INSTANCE = new BannerDisplay();

	/**
	 * Static forwarder to showBanner with the same arguments.
	 */
	public static final void access$showBanner(BannerDisplay display, BannerView view, String bannerId, String placementId, UnityAdsLoadOptions loadOptions) {
		display.showBanner(view, bannerId, placementId, loadOptions);
	}

	/**
	 * Discards the message.
	 */
	public static final void logBanner(String message) {
	}

	public final void showBanner(BannerView view, String bannerId, String placementId, UnityAdsLoadOptions loadOptions) {
		BannerView.IListener listener = view.getListener();
		BannerView bannerView = BannerViewCache.getInstance().getBannerView(bannerId);
		// A missing cache entry is reported as a load failure through the given view's listener.
		if (bannerView == null) {
			if (listener != null) {
				listener.onBannerFailedToLoad(view, new BannerErrorInfo("Banner view not found in cache during show", BannerErrorCode.NATIVE_ERROR, PublicErrorCodes.PUBLIC_ERROR_CODE_SHOW_INTERNAL.toError()));
			}
		} else {
			boolean attached = Animations.isAttached(bannerView);
			// Not yet on a window: the show is deferred to the attach listener, and this method
			// still reports loaded below.
			if (!attached) {
				bannerView.addOnAttachStateChangeListener(new BannerAttachListener(bannerView, bannerId, loadOptions, placementId, listener, view));
			} else {
				if (BannerViewCache.getInstance().getBannerView(bannerId) == null) {
					if (listener instanceof BannerShowListenerWithOnFailedToShow) {
						((BannerShowListenerWithOnFailedToShow) listener).onBannerFailedToShow(view, new BannerErrorInfo("Banner view not found in cache during show", BannerErrorCode.NATIVE_ERROR, PublicErrorCodes.PUBLIC_ERROR_CODE_SHOW_INTERNAL.toError()));
					}
				} else {
					UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
					showOptions.setObjectId(loadOptions.getObjectId());
					// Show options carry the load's object id, plus a show configuration only if
					// the load had one.
					if (loadOptions.loadConfiguration != null) {
						showOptions.showConfiguration = new ShowConfigurationInternal(null, null, 3, null);
					}
					BannerController controller = new BannerController(null, 1, null);
					BannerShowCallback showCallback = new BannerShowCallback(listener, view);
					controller.show(placementId, showOptions, (ShowEventListener) showCallback);
				}
			}
			// Runs whenever the cached view exists, whether the show started, was deferred or
			// failed to show.
			if (listener != null) {
				listener.onBannerLoaded(view);
			}
		}
	}

	public final void loadBanner(String placementId, final String className, UnityBannerSize unityBannerSize, UnityAdsLoadOptions loadOptions) {
		final BannerView bannerView = BannerViewCache.getInstance().getBannerView(className);
		// No cached view under className means nothing happens and no listener is told.
		if (bannerView == null) {
			return;
		}
		// Without an object id, the cache key is used as one.
		if (loadOptions.getObjectId() == null) {
			loadOptions.setObjectId(className);
		}
		BannerController controller = new BannerController(null, 1, null);
		UnityAdsLoadListener loadListener = new BannerLoadCallback(className, bannerView, placementId, loadOptions);
		controller.load(placementId, loadOptions, (UnityAdsLoadListener) loadListener, unityBannerSize);
	}
}
