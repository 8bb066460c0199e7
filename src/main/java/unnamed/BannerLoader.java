/*
 * Builds and binds banner views for the banner category. createView makes a BannerView2 from the
 * app instance, the unit id and the current camera availability, and buildFromRecord starts
 * creation from a record's group. bindItem runs the base binding before handing the unit to a
 * listener passed as the payload.
 */
package unnamed;


import core.kit.CoreApp;
import java.util.Objects;

public final class BannerLoader extends BaseTypedAdapter<BannerView2> {
    public static final BannerLoader INSTANCE = new BannerLoader();
    
    public interface Listener {
        void onDone(AdUnit unit);
    }
    
    public static final class DefaultListener implements Listener {
        public static final DefaultListener INSTANCE = new DefaultListener();
        
        @Override
        public void onDone(AdUnit unit) {
            unit = (AdUnit) Objects.requireNonNull(unit);
            BannerAdUtils.storeBannerSize(unit, BannerSize.DEFAULT.create());
        }
    }
    
    @Override
    public BannerView2 createView(String unitId) {
        unitId = Objects.requireNonNull(unitId);
        // Reads the camera availability value once, at creation time, and passes that snapshot to
        // the view.
        return new BannerView2(CoreApp.Companion.getInstance(), unitId,
            ScreenState.INSTANCE.getCameraAvailability().getValue());
    }
    
    public final BannerView2 buildFromRecord(AdType adRecord, Listener listener) {
        adRecord = Objects.requireNonNull(adRecord);
        return createItem(adRecord.getGroup(), listener);
    }
    
    @Override
    public void bindItem(PermissionGroup group, AdUnit unit, Object payload) {
        group = Objects.requireNonNull(group);
        unit = Objects.requireNonNull(unit);
        super.bindItem(group, unit, payload);
        // A payload that is not a Listener, including null, is ignored, so the callback fires only
        // after the base bind has finished.
        Listener listener = (payload instanceof Listener) ? (Listener) payload : null;
        if (listener != null) {
            listener.onDone(unit);
        }
    }
    
    public BannerLoader() {
        super(Category.BANNER);
    }
}
