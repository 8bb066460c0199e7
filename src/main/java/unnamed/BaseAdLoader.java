package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * An AdMob loader of one ad unit (AdMobAdapter.createAdLoader): started through the unit's
 * initialize, it loads the ad of its unit (getConfig) and reports it to the callbacks.
 */
public abstract class BaseAdLoader extends UnitComponent {
    public final AdMobAdapter adapter;

    public BaseAdLoader(AdMobAdapter adapter) {
        this.adapter = adapter;
    }

    public final AdMobAdapter getAdapter() {
        return adapter;
    }

    /** The unit this loader loads; its unit id is the AdMob ad unit id. */
    public final AdUnit getConfig() {
        return getUnit();
    }

    public final AdRequest.Builder getRequestBuilder() {
        return new AdRequest.Builder();
    }

    @Override
    public void initialize(Context context, UnitEventCallbacks callbacks) {
        loadAd(context, callbacks);
    }

    public abstract void loadAd(Context context, UnitEventCallbacks callbacks);
}
