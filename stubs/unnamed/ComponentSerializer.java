// Stand-in for the app's ad service: the Unity Ads network's loader of rewarded ads. It hands a
// show on to the Unity Ads stand-in, which has no ad to show.
package unnamed;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class ComponentSerializer extends AdLoaderBase<String> {
    public ComponentSerializer() {
        super("unity", AdFormat2.REWARD);
    }

    @Override
    public boolean matches(Object value) {
        return value instanceof String;
    }

    @Override
    public void loadAd(LoadedAd ctx, String placementId, Activity activity, ResultHandler callback) {
        UnityAds.show(activity, placementId, new UnityAdsShowOptions(), null);
    }
}
