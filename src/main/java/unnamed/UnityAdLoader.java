package unnamed;

import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoader extends AdLoaderBase2 {
  @Override
  public void load(Context context, final LoadListener listener) {
    UnityAds.load(getAdUnit().getUnitId(), new IUnityAdsLoadListener() {
      @Override
      public void onUnityAdsAdLoaded(String placementId) {
        // A success callback with a null or empty placement id is reported as an UNKNOWN failure,
        // never as a loaded placement.
        if (placementId != null && placementId.length() != 0) {
          listener.handleClass(
              UnityAdLoader.this.getAdUnit(),
              new UnityAdPlacement(placementId)
          );
          return;
        }
        listener.handleTry(UnityAdLoader.this.getAdUnit(),
            AdErrorCode.UNKNOWN,
            "No place id");
      }

      @Override
      public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error,
                                         String message) {
        // The SDK error is mapped to the app's code, and the SDK message is passed on unchanged.
        AdErrorCode errorCode = UnityAdsErrorMapper.mapLoadError(error);
        listener.handleTry(UnityAdLoader.this.getAdUnit(), errorCode, message);
      }
    });
  }
}
