package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class BannerAdContainer {
    /**
     * Associates a ViewGroup to hold banner views for this ad unit.
     */
    public static final void setBannerViewGroup(AdUnit adUnit, ViewGroup viewGroup) {
        adUnit.putParam("base_ad_view_group", viewGroup);
    }

    /**
     * Retrieves the ViewGroup associated with this ad unit's banners.
     */
    public static final ViewGroup getBannerViewGroup(AdUnit adUnit) {
        var viewGroup = adUnit.getParam("base_ad_view_group");
        // Any value stored under the key that is not a ViewGroup yields null rather than a
        // ClassCastException.
        return (ViewGroup) (viewGroup instanceof ViewGroup ? viewGroup : null);
    }

    /**
     * Indicates whether rewarded interstitial ads are enabled.
     */
    public static final boolean isRewardInterstitial(AdUnit adUnit) {
        // Only a stored value equal to Boolean.TRUE enables it. A missing param or any other value
        // reads as false.
        return Objects2.areEqual(
                adUnit.getParam("base_ad_reward_interstitial"),
                Boolean.TRUE);
    }

    /**
     * Adds a banner view into the associated banner ViewGroup.
     */
    public static final boolean addBannerView(final AdUnit adUnit, final View bannerView) {
        var bannerViewGroup = getBannerViewGroup(adUnit);
        // Nothing is added when no ViewGroup has been set. The false return tells the caller so.
        if (bannerViewGroup == null) return false;
        var layoutParams = createBannerLayoutParams(adUnit);
        bannerViewGroup.addView(bannerView, layoutParams);
        return true;
    }

    /**
     * Width wraps content. Height is the banner height scaled by the density from Dimens, and
     * getMobileBanner is used when no size is set. Example: height 50 at density 2.625 gives
     * 131.25, plus 0.5, truncated to 131.
     */
    public static final ViewGroup.LayoutParams createBannerLayoutParams(AdUnit adUnit) {
        var bannerSize = getBannerSize(adUnit);
        if (bannerSize == null) {
            bannerSize = BannerSize.Companion.getMobileBanner();
        }
        var bannerHeight = bannerSize.getHeight() * DisplayProperties.Companion.getOrCreate().getDensity();
        var layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (bannerHeight + 0.5f));
        return layoutParams;
    }

    /**
     * Removes all banner views from the associated banner ViewGroup.
     */
    public static final boolean removeBannerViews(AdUnit adUnit) {
        var bannerViewGroup = getBannerViewGroup(adUnit);
        if (bannerViewGroup == null) return false;
        bannerViewGroup.removeAllViews();
        return true;
    }

    /**
     * Associates a BannerSize with this ad unit.
     */
    public static final void setBannerSize(AdUnit adUnit, BannerSize bannerSize) {
        adUnit.putParam("base_ad_banner_size", bannerSize);
    }

    /**
     * Retrieves configured banner size.
     */
    public static final BannerSize getBannerSize(AdUnit adUnit) {
        var bannerSize = adUnit.getParam("base_ad_banner_size");
        return (BannerSize) (bannerSize instanceof BannerSize ? bannerSize : null);
    }
}
