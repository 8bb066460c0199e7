/*
 * Loads the Unity ad unit named by getUnit().getUnit() and reports the outcome to the given
 * callbacks: onStop with a UnityAdPlacement on success, onError otherwise.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoader extends UnitComponent {
  @Override
  public void initialize(Context context, final UnitEventCallbacks listener) {
    UnityAds.load(getUnit().getUnit(), new IUnityAdsLoadListener() {
      @Override
      public void onUnityAdsAdLoaded(String placementId) {
        // A null or empty placement id counts as failure and is reported as UNKNOWN.
        if (placementId != null && placementId.length() != 0) {
          listener.onStop(
              UnityAdLoader.this.getUnit(),
              new UnityAdPlacement(placementId)
          );
          return;
        }
        listener.onError(UnityAdLoader.this.getUnit(),
            AdError2.UNKNOWN,
            "No place id");
      }

      @Override
      public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
                                         String message) {
        // The SDK's load error is translated by UnityAdsErrorMapper; the SDK message passes
        // through unchanged.
        AdError2 errorCode = UnityAdsErrorMapper.mapLoadError(error);
        listener.onError(UnityAdLoader.this.getUnit(), errorCode, message);
      }
    });
  }
}
