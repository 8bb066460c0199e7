/*
 * Rewarded-interstitial item for the prize tab, offered a limited number of times. canBeShown
 * checks the licence trial info, the host's reward state and the trial count, and caches the limit
 * and amount for createView. A click on the card runs the base class's showAd.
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
import la.RequesterFactory
import mc.AppContexts
import n8.PrizeType
import n8.RewardHost
import ob.LicenseManager
import u6.AdLoader
import vb.TrialManager

class RewardInterstitialAdComp : AbsAdComp<AdLoader>() {
    private var timesLimit: Int? = null
    private var addAmount: Int? = null
    private var itemView: View? = null

    override val prizeType: PrizeType
        get() = PrizeType.PRIZE

    override fun canBeShown(): Boolean {
        val trialInfo = LicenseManager.getHolder().trialInfo
        val timesLimit = trialInfo.timesLimit
        val addAmount = trialInfo.rewardInterstitialAmount
        // A non-host activity or a missing reward state makes rewardAvailable false.
        val item = findFragmentActivity() as? RewardHost
        val rewardState = item?.rewardState
        val rewardAvailable = rewardState?.isAvailable == true
        return if (trialInfo.isRewardInterstitialEnabled
            && timesLimit > 0 && addAmount > 0 && rewardAvailable
        ) {
            // Hidden once the count reaches the limit: with timesLimit 3, a count of 3 returns
            // false and a count of 2 goes on to return true.
            if (TrialManager.getCount() >= timesLimit) return false
            this.timesLimit = timesLimit
            this.addAmount = addAmount
            true
        } else {
            false
        }
    }

    override fun createRequester(): AdLoader {
        val requester = AdManager.getRewardFactory()
            .createRequester(AdConfig.Builder.rewardInterstitial(), RequesterFactory.Options())
        // Autoload is off, so loading goes only through the base class's explicit load call.
        requester.autoLoad = false
        return requester
    }

    override fun isRequesterLoaded(requester: AdLoader): Boolean {
        // With no activity the ad counts as not ready.
        val activity = findActivity() ?: return false
        return requester.showIn(activity)
    }

    override fun createView(parent: ViewGroup): CardView {
        val item = createCommonItem(R.string.tip_video_ad, R.drawable.svg_ic_ad, android.R.color.holo_red_light)
        // Both values are set only by a canBeShown call that returns true, which isEnabled runs
        // before RewardViewComp creates the view; otherwise these throw.
        val timesLimit = checkNotNull(timesLimit)
        val addAmount = checkNotNull(addAmount)
        item.priceText.setText(R.string.free)
        RewardItem.setTitle(item, AppContexts.get().getString(R.string.format_times, timesLimit))
        RewardItem.setDescription(item, AppContexts.get().getString(R.string.add_by_str, addAmount.toString()))
        RewardItem.setSign(item, '+')
        with(RewardItem) { item.setPadding(.1f) }
        val cardView: CardView = item.root
        itemView = cardView
        cardView.setOnClickListener {view: View ->
            showAd()
        }
        return cardView
    }
}
