/*
 * Connects the Google Mobile Ads SDK to the ContextBoundComponent framework under the key "admob",
 * picking a loader class for each ad format and moving to State.Initialized once the SDK reports
 * that initialization is complete.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdMobProvider :
    ContextBoundComponent("admob"),
    OnInitializationCompleteListener {

    override fun createAd(id: AdUnit): AdObjectBase? = when (id.type) {
        AdFormat.BANNER -> AdMobBannerLoader(this)
        AdFormat.NATIVE -> AdMobNativeAdapter(this)
        AdFormat.INTERSTITIAL -> InterstitialAdLoader(this)
        AdFormat.REWARD -> {
            // Reward units use RewardedLoader only when isRewardInterstitial is true; all other
            // reward units get RewardFallbackLoader.
            if (id.isRewardInterstitial()) {
                RewardedLoader(this)
            } else {
                RewardFallbackLoader(this)
            }
        }
    }

    override fun initialize(
        context: Context,
        appId: String?,
    ) {
        MobileAds.initialize(context, this)
    }

    override fun onInitializationComplete(status: InitializationStatus) {
        transitionTo(State.Initialized)
    }

    companion object
}
