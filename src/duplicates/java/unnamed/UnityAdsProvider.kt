/*
 * Connects the Unity Ads SDK to the shared provider base. initialize starts the SDK with this
 * object as the listener, and the two callbacks then set state to Initialized or Failed. createAd
 * maps an ad unit's format to a loader. Readiness needs both the local flag and the base's own
 * check.
 */
package unnamed

import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsProvider : ContextBoundComponent("unity"), IUnityAdsInitializationListener {

    override fun createAd(id: AdUnit): AdObjectBase? {
        return when (id.type) {
            AdFormat2.BANNER -> BannerAdLoader()
            AdFormat2.INTERSTITIAL -> UnityAdLoader()
            AdFormat2.REWARD -> UnityAdLoader()
            else -> null
        }
    }

    override fun onInitializationComplete() {
        state = State.Initialized
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String?
    ) {
        state = State.Failed(message ?: "failed", error)
    }

    private var initialized2 = false

    override val initialized: Boolean get() = initialized2 && super.initialized

    override fun initialize(context: Context, gameId: String?) {
        // A null or empty gameId returns before the flag is set, so initialized stays false and
        // the SDK is never called.
        if (gameId == null || gameId.isEmpty()) return // Ignore
        initialized2 = true
        UnityAds.initialize(context, gameId, isTestMode, this)
    }

    companion object
}
