/*
 * Holds the mutable state of one ad: its coroutine scope, ids, player, load and show configuration
 * and a weak reference to the activity. Its ttl and state fields are mutable state flows, starting
 * at null and AdState.INIT, so observers can collect changes.
 */
package unnamed

import android.app.Activity
import com.unity3d.ads.LoadConfiguration
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.UnityAdsLoadOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

data class AdObject(
    var adScope: CoroutineScope,
    val opportunityId: com.google.protobuf.goto_,
    val placementId: String,
    var trackingToken: com.google.protobuf.goto_,
    var isOfferwallAd: Boolean = false,
    var offerwallPlacementName: String? = null,
    var adPlayer: com.unity3d.ads.adplayer.for_? = null,
    var playerServerId: String? = null,
    val loadOptions: UnityAdsLoadOptions,
    val isHeaderBidding: Boolean,
    val adType: AdCallback,
    val ttl: ValueHolder8<Duration2?> = MutableStateFlow(null),
    val state: ValueHolder8<AdState> = MutableStateFlow(AdState.INIT),
    var loadConfiguration: LoadConfiguration? = null,
    var showConfiguration: ShowConfiguration? = null,
    var activity: WeakReference<Activity>? = null,
    var adRefreshState: AdRefreshState? = null,
    val assetCacheTracker: AssetCacheTracker = AssetCacheTracker()
) {
    /**
     * Declared in the body, so this and visible are left out of the data class's equals, hashCode,
     * toString and copy.
     */
    var listener: AdViewerLoadData? = null
    var visible: Boolean = false
}
