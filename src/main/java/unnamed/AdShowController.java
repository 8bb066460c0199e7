/*
 * Shows an ad either through a suspending call or as a Flow2 stream of ShowEvent values.
 */
package unnamed;

import com.unity3d.ads.UnityAdsShowOptions;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AdShowController {
    Object showSuspend(AdObject ad, Continuation<? super Unit> continuation);

    Flow2<ShowEvent> show(AdObject ad, UnityAdsShowOptions options);
}
