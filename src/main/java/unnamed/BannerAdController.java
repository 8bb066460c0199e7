/*
 * Creates banner views for the BANNER category through the typed adapter base. decode builds a
 * BannerView2 for a unit id from the stored activity and the main flow of ScreenState's camera
 * availability. createAd maps an AdType to its group and asks the base class for an item. When an
 * item is created, onItemCreated records the container against the unit and then notifies the
 * listener passed as the extra object.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class BannerAdController extends BaseTypedAdapter<BannerView2> {
    public final Activity activity;
    public final ViewGroup container;

    public BannerAdController(Activity activity, ViewGroup container) {
        super(Category.BANNER);
        this.activity = activity;
        this.container = container;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    @Override
    public BannerView2 decode(String unitId) {
        return new BannerView2(this.activity, unitId, ScreenState.INSTANCE.getCameraAvailability().getMainFlow());
    }

    public final BannerView2 createAd(AdType type, BannerLoader.Listener listener) {
        return createItem(type.getGroup(), listener);
    }

    @Override
    public void onItemCreated(PermissionGroup group, AdUnit unit, Object obj) {
        super.onItemCreated(group, unit, obj);
        BannerAdUtils.storeViewGroup(unit, this.container);
        // The extra object is only used as a callback when it is a BannerLoader.Listener; any
        // other value means no one is notified.
        BannerLoader.Listener listener = obj instanceof BannerLoader.Listener ? (BannerLoader.Listener) obj : null;
        if (listener != null) {
            listener.onDone(unit);
        }
    }
}
