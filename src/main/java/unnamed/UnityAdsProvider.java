/*
 * Base for ad providers that show Unity Ads placements under the network name "unity". show turns
 * Unity's show callbacks into LifecycleListener calls for the loaded ad's unit and the placement,
 * then starts the show with default options. Subclasses decide through isRewardOnComplete whether
 * a completed show also fires onUpdate. accepts limits the provider to UnityAdPlacement units.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Objects;

public abstract class UnityAdsProvider extends AdLoaderBase<UnityAdPlacement> {
    public UnityAdsProvider(@NonNull Category category) {
        super("unity", category);
        Objects.requireNonNull(category, "category is null");
    }

    @Override
    public void show(@NonNull LoadedAd loadedAd, @NonNull UnityAdPlacement unit, @NonNull Activity context, @NonNull LifecycleListener listener) {
        LoadedAd loadedUnit = Objects.requireNonNull(loadedAd, "loadedAd is null");
        UnityAdPlacement castedUnit = Objects.requireNonNull(unit, "unit is null");
        Activity ctx = Objects.requireNonNull(context, "context is null");
        LifecycleListener callback = Objects.requireNonNull(listener, "listener is null");
        // Default options; no extra show parameters are set.
        UnityAdsShowOptions showOptions = new UnityAdsShowOptions();

        // Each callback ignores the placement id Unity passes and reports the captured placement
        // instead.
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String unityPlacementId, UnityAds.UnityAdsShowError error, String message) {
                // Show failures pass Unity's error through UnityAdsErrorMapper and keep Unity's
                // message.
                callback
                        .onEvent(loadedUnit.getUnit(), castedUnit, UnityAdsErrorMapper.mapShowError(error), message);
            }

            @Override
            public void onUnityAdsShowStart(String unityPlacementId) {
                callback
                        .onStart(loadedUnit.getUnit(), castedUnit);
            }

            @Override
            public void onUnityAdsShowClick(String unityPlacementId) {
                // A click is reported as onPause.
                callback
                        .onPause(loadedUnit.getUnit(), castedUnit);
            }

            @Override
            public void onUnityAdsShowComplete(String unityPlacementId, UnityAds.UnityAdsShowCompletionState completionStat) {
                // Only a show that finished in the COMPLETED state fires onUpdate when
                // rewarding is on. onUpdate always comes before onResume.
                if (isRewardOnComplete() && completionStat == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    callback
                            .onUpdate(loadedUnit.getUnit(), castedUnit, null);
                }
                // Runs for every completion state, including skipped shows.
                callback.onResume(loadedUnit.getUnit(), castedUnit);
            }
        };

        // The show runs under the placement's own id from getPlaceId.
        UnityAds.show(ctx, castedUnit.getPlaceId(), showOptions, showListener);
    }

    /**
     * defines whether to dispatch onUpdate on complete
     *
     * @return whether to dispatch onUpdate
     */
    public abstract boolean isRewardOnComplete();

    @Override
    public boolean accepts(@NonNull Object unit) {
        Object object = Objects.requireNonNull(unit, "unit is null");
        // Any other non-null unit type is refused, and null fails in requireNonNull.
        return object instanceof UnityAdPlacement;
    }
}
