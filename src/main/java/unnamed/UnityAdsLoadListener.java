package unnamed;

import com.unity3d.ads.UnityAdsError;

/**
 * Receives the outcome of an ad load: either an error or the loaded ad object.
 */
public interface UnityAdsLoadListener {

    public void onAdLoadFail(UnityAdsError error);

    public void onAdLoaded(AdObject ad);
}
