/*
 * Rewarded-video item for the prize tab that shows the reward hours and the amount from the
 * licence trial info. Unlike the other ad items, it does not check the host's reward state.
 * canBeShown caches both values for createView, and a click on the card runs the base class's
 * showAd.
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
import ob.LicenseManager
import qb.CommonItemBinding
import u6.AdLoader

class VideoAdComp : AbsAdComp<AdLoader>() {
    private var rewardHours: Int? = null
    private var addAmount: Int? = null

    override val prizeType: PrizeType = PrizeType.PRIZE

    override fun canBeShown(): Boolean {
        val trialInfo = LicenseManager.getHolder().trialInfo
        val rewardHours = trialInfo.rewardHours
        val addAmount = trialInfo.videoAmount
        // Both values must be positive: rewardHours 0 hides the item even when video is enabled.
        return if (trialInfo.isVideoEnabled
                && rewardHours > 0 && addAmount > 0
        ) {
            this.rewardHours = rewardHours
            this.addAmount = addAmount
            true
        } else {
            false
        }
    }

    override fun createRequester(): AdLoader {
        val requester: AdLoader = AdManager.getRewardFactory().newRequester(AdConfig.Builder.video())
        // Autoload is off, so loading comes only from the base class's explicit load call.
        requester.autoLoad = false
        return requester
    }

    override fun isRequesterLoaded(requester: AdLoader): Boolean {
        // With no activity the ad counts as not ready, so showAd goes on to request it.
        val activity = findActivity() ?: return false
        return requester.showIn(activity)
    }

    override fun createView(parent: ViewGroup): CardView {
        val item: CommonItemBinding = createCommonItem(
            R.string.tip_video_ad,
            R.drawable.svg_ic_ad,
            android.R.color.holo_green_light
        )
        // Throws unless canBeShown has returned true, which isEnabled ensures before
        // RewardViewComp asks for the view.
        val rewardHours = checkNotNull(rewardHours)
        val addAmount = checkNotNull(addAmount)
        RewardItem.setTitle(item, AppContexts.get().getString(R.string.format_reward_hours, rewardHours))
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
