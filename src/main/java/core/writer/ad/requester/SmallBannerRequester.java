/*
 * Loads small banner ads from each AdSource and shows a loaded banner through its BannerProvider.
 * A successful load shows the banner at once without animation. getView hands out the ad itself as
 * a View for placing in a layout. Subclasses can supply their own tag prefix through the
 * package-private constructor.
 */
package core.writer.ad.requester;

import android.content.Context;
import android.view.View;

import core.writer.ad.AdSource;

import java.util.List;

public class SmallBannerRequester extends AbsAdRequester {
    @Override
    protected AdProvider getProvider() {
        return getBannerProvider();
    }

    public static final String TAG;

    static {
        TAG = "SmallBannerRequester";
    }


    /**
     * For subclasses such as RectBannerRequester that need a different tag prefix.
     */
    SmallBannerRequester(String prefix, Context context, String name, List<AdSource> sources) {
        super(prefix, context, name, sources);
    }

    public SmallBannerRequester(Context context, String name, List<AdSource> sources) {
        super(TAG, context, name, sources);
    }

    @Override
    protected AdSource.AdRequestSource createRequest(AdSource source, String name) {
        return source.smallBanner(name);
    }

    protected BannerProvider getBannerProvider() {
        return (BannerProvider) super.getProvider();
    }

    @Override
    public void onLoaded(Object ad) {
        super.onLoaded(ad);
        // super.onLoaded has already updated the state, so isAvailable is true only if the ad was
        // accepted into LoadedState.
        if (isAvailable()) {
            showBanner(false);
        }
    }

    public View getView() {
        // Null while no ad is loaded; otherwise the ad object itself is cast to View.
        return isAvailable() ? (View) getAd() : null;
    }

    /**
     * Returns true once show has been called on the provider, and false when no ad is loaded or
     * the provider or ad is missing.
     */
    public boolean showBanner(boolean anim) {
        if (isAvailable()) {
            BannerProvider provider = getBannerProvider();
            Object ad = getAd();
            if (provider != null && ad != null) {
                provider.show(ad, anim);
                return true;
            }
        }
        return false;
    }

}
