/*
 * Shows a 320 by 50 banner for the current unit's id inside the given container and reports its
 * events to the callbacks. A click goes to onPause, a load to onStop and a show to onStart. A load
 * failure, or a null view on load or show, removes the unit's banner views and then calls onError.
 * Leaving the application is ignored. The banner is added to the container before load() is
 * called.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public final class UnityBannerLoader extends ActivityContainerLauncher {
    @Override // unnamed.ActivityContainerLauncher
    public void showInContainer(Activity activity, final ViewGroup viewGroup, final UnitEventCallbacks lifecycleListener) {
        activity.getClass();
        viewGroup.getClass();
        lifecycleListener.getClass();
        BannerView bannerView = new BannerView(activity, getUnit().getUnit(), new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.IListener() {
            @Override // com.unity3d.services.banners.BannerView.IListener
            public void onBannerClick(BannerView view) {
                // A click with a null view is dropped silently, while a null view on load or show
                // is reported as an error.
                if (view == null) {
                    return;
                }
                lifecycleListener.onPause(UnityBannerLoader.this.getUnit(), view);
            }

            @Override // com.unity3d.services.banners.BannerView.IListener
            public void onBannerFailedToLoad(BannerView view, BannerErrorInfo bannerErrorInfo) {
                // Banner views are removed before onError runs, so the callback sees the container
                // already cleared.
                BannerAdContainer.removeBannerViews(UnityBannerLoader.this.getUnit());
                // The error code comes from UnityAdsErrorMapper, and the raw error info is passed
                // along as well.
                lifecycleListener.onError(UnityBannerLoader.this.getUnit(), UnityAdsErrorMapper.mapBannerError(bannerErrorInfo), bannerErrorInfo);
            }

            @Override // com.unity3d.services.banners.BannerView.IListener
            public void onBannerLeftApplication(BannerView view) {
            }

            @Override // com.unity3d.services.banners.BannerView.IListener
            public void onBannerLoaded(BannerView view) {
                if (view != null) {
                    lifecycleListener.onStop(UnityBannerLoader.this.getUnit(), view);
                } else {
                    BannerAdContainer.removeBannerViews(UnityBannerLoader.this.getUnit());
                    lifecycleListener.onError(UnityBannerLoader.this.getUnit(), AdError2.ERR_DEV, "null_view");
                }
            }

            @Override // com.unity3d.services.banners.BannerView.IListener
            public void onBannerShown(BannerView view) {
                if (view != null) {
                    lifecycleListener.onStart(UnityBannerLoader.this.getUnit(), view);
                } else {
                    BannerAdContainer.removeBannerViews(UnityBannerLoader.this.getUnit());
                    lifecycleListener.onError(UnityBannerLoader.this.getUnit(), AdError2.ERR_DEV, "null_view_to_show");
                }
            }
        });
        // Layout params come from BannerAdContainer for this unit; the view is attached first and
        // loading starts afterwards.
        viewGroup.addView(bannerView, BannerAdContainer.createBannerLayoutParams(getUnit()));
        bannerView.load();
    }
}
