/*
 * Interstitial-ad reward item for the prize tab that shows how much one viewing adds. canBeShown
 * reads the licence trial info and, when it passes, caches the amount that createView then
 * displays. A click on the card calls showAd from the base class.
 */
package core.writer.activity.dlg.reward.activate

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import core.writer.R
import core.writer.activity.dlg.reward.AbsAdComp
import core.writer.activity.dlg.reward.RewardItem
import la.AdConfig
import la.AdManager
import mc.AppContexts
import n8.PrizeType
import n8.RewardHost
import ob.LicenseManager
import qb.CommonItemBinding
import u6.AdLoader

class InterstitialAdComp : AbsAdComp<AdLoader>() {
    private var addAmount: Int? = null
    override val prizeType: PrizeType = PrizeType.PRIZE

    override fun canBeShown(): Boolean {
        val trialInfo = LicenseManager.getHolder().trialInfo
        val addAmount = trialInfo.interstitialAmount
        // All three conditions must hold; for example, an amount of 0 hides the item even when
        // interstitials are enabled.
        return if (trialInfo.isInterstitialEnabled
                && addAmount > 0 && rewardActive
        ) {
            this.addAmount = addAmount
            true
        } else {
            false
        }
    }

    override fun createRequester(): AdLoader {
        val requester: AdLoader = AdManager.getInterstitialFactory()
            .createRequester(AdConfig.Builder.interstitial())
        // Autoload is off, so loading happens only through the base class's explicit load call.
        requester.autoLoad = false
        return requester
    }

    override fun isRequesterLoaded(requester: AdLoader): Boolean {
        // The base class treats this result as whether the ad is ready.
        return requester.showIn(findActivity())
    }

    private val rewardActive: Boolean
        get() {
            val activity = findFragmentActivity()
            if (activity is RewardHost) {
                val rewardState = activity.rewardState
                return if (rewardState != null) rewardState.isAvailable else false
            }
            return false
        }

    override fun createView(parent: ViewGroup): CardView {
        val item: CommonItemBinding = createCommonItem(
            R.string.tip_interstitial_ad,
            R.drawable.svg_ic_ad,
            android.R.color.holo_blue_light
        )
        // Relies on canBeShown having returned true first, since RewardViewComp checks isEnabled
        // before it calls createView; otherwise this throws.
        val addAmount = checkNotNull(addAmount)
        RewardItem.setTitle(item, AppContexts.get().getText(R.string.for_once))
        RewardItem.setDescription(item, AppContexts.get().getString(R.string.add_by_str, addAmount.toString()))
        RewardItem.setSign(item, '+')
        with(RewardItem) { item.setPadding() }
        val cardView: CardView = item.root
        cardView.setOnClickListener {view: View ->
            showAd()
        }
        return cardView
    }
}
