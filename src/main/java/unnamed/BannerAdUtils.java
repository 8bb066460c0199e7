/*
 * Keeps a banner's container view group and its size as named params on an AdUnit, and uses them
 * to place or clear banner views. The load methods return null when a param is missing or holds
 * another type. The add and clear helpers therefore return false, rather than failing, when no
 * container was stored, so storeViewGroup must run first for them to act.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class BannerAdUtils {
    public static final void storeViewGroup(AdUnit storeViewGroup, ViewGroup viewGroup) {
        storeViewGroup.putParam("base_ad_view_group", viewGroup);
    }

    public static final ViewGroup loadViewGroup(AdUnit loadViewGroup) {
        Object param = loadViewGroup.getParam("base_ad_view_group");
        return param instanceof ViewGroup ? (ViewGroup) param : null;
    }

    /**
     * Only a param equal to Boolean.TRUE counts; a missing or differently typed value gives false.
     */
    public static final boolean isRewardInterstitial(AdUnit isRewardInterstitial) {
        return Objects2.objectsEqual(isRewardInterstitial.getParam("base_ad_reward_interstitial"), Boolean.TRUE);
    }

    public static final boolean addBannerView(AdUnit addBannerView, View view) {
        ViewGroup loadViewGroup = BannerAdUtils.loadViewGroup(addBannerView);
        if (loadViewGroup == null) {
            return false;
        }
        loadViewGroup.addView(view, BannerAdUtils.createBannerLayoutParams(addBannerView));
        return true;
    }

    public static final ViewGroup.LayoutParams createBannerLayoutParams(AdUnit createBannerLayoutParams) {
        BannerSize size = BannerAdUtils.loadBannerSize(createBannerLayoutParams);
        // With no stored size the default applies. The width wraps content, and the height adds
        // 0.5 before truncating, so 50 dp at density 2.75 gives 137.5 + 0.5 = 138 px.
        if (size == null) {
            size = BannerSize.Companion.getDefault();
        }
        // Banner height converted from dp to pixels, rounded
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (size.getHeightDp() * AppSettings.Companion.get().getDensity() + 0.5f));
    }

    public static final boolean clearBannerViews(AdUnit clearBannerViews) {
        ViewGroup loadViewGroup = BannerAdUtils.loadViewGroup(clearBannerViews);
        if (loadViewGroup == null) {
            return false;
        }
        loadViewGroup.removeAllViews();
        return true;
    }

    public static final void storeBannerSize(AdUnit storeBannerSize, BannerSize bannerSize) {
        storeBannerSize.putParam("base_ad_banner_size", bannerSize);
    }

    public static final BannerSize loadBannerSize(AdUnit loadBannerSize) {
        Object param = loadBannerSize.getParam("base_ad_banner_size");
        return param instanceof BannerSize ? (BannerSize) param : null;
    }
}
