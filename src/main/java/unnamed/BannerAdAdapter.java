/*
 * Adapts banner ads to the AdLoader2 base for the BANNER format. createAd builds a ViewMaker from
 * the activity, an ad unit id and the app's serializers; createAdFor hands a placement's unit and
 * callback to loadAd; bindAd ties a bound unit to the container given at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class BannerAdAdapter extends AdLoader2<ViewMaker> {
    public final Activity activity;
    public final ViewGroup container;

    public BannerAdAdapter(Activity activity, ViewGroup container) {
        super(AdFormat2.BANNER);
        this.activity = activity;
        this.container = container;
    }

    @Override
    public ViewMaker createAd(String adUnitId) {
        return new ViewMaker(this.activity, adUnitId, AppState.INSTANCE.getLifecycleFlag().getSerializers());
    }

    public final ViewMaker createAdFor(AdPlacement placement, BannerRequestFactory.Callback callback) {
        return this.loadAd(placement.getAdUnit(), callback);
    }

    @Override
    public void bindAd(NamedFeatureSet namedList, AdUnit adUnit, Object extra) {
        super.bindAd(namedList, adUnit, extra);
        // The unit is tied to the container before any callback runs, so onComplete sees it
        // already registered with that view group.
        BannerAdContainer.setBannerViewGroup(adUnit, this.container);
        // The callback is optional, and any other object in extra is ignored.
        BannerRequestFactory.Callback callback = extra instanceof BannerRequestFactory.Callback
                ? (BannerRequestFactory.Callback) extra : null;
        if (callback != null) {
            callback.onComplete(adUnit);
        }
    }

    public final ViewGroup getContainer() {
        return this.container;
    }
}
