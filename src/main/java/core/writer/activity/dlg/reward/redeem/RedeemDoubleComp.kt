/*
 * Offers a card that, once points suffice, loads an ad through the AbsAdComp machinery. canBeShown
 * reads the current config and caches the double points and hours. It must have returned true
 * before createItemView runs, whose checkNotNull calls throw otherwise. A click asks the
 * PrizeActions found in fragment state to check the point cost and loads the ad only if that check
 * passes.
 */
package core.writer.activity.dlg.reward.redeem

import adapi.AdRequester
import ads.AdListeners
import ads.AdManager
import ads.create
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import config.ConfigHolder
import core.writer.R
import core.writer.activity.dlg.reward.AbsAdComp
import core.writer.activity.dlg.reward.RewardItem
import prize.PrizeActions
import prize.PrizeType
import support.AppContexts

class RedeemDoubleComp : AbsAdComp<AdRequester>() {

    override fun getRewardType(): PrizeType = PrizeType.PRIZE

    /**
     * Null until canBeShown accepts the config; it is always set together with hours.
     */
    private var points: Int? = null
    private var hours: Int? = null

    override fun createRequester(): AdRequester {
        return AdManager.get().create(AdListeners.defaultListener())
    }

    override fun isRequesterLoaded(requester: AdRequester): Boolean {
        // With no activity the ad counts as not loaded.
        return requester.isLoadedIn(this.findActivity() ?: return false)
    }

    override fun canBeShown(): Boolean {
        val state = ConfigHolder.manager().current()
        val pts = state.doublePoints()
        val hrs = state.doubleHours()
        // The flag must be on and both values positive; for example, points of 0 keeps the card
        // hidden and leaves the cached fields unchanged.
        if (state.isDoubleAvailable() && pts > 0 && hrs > 0) {
            points = pts
            hours = hrs
            return true
        }
        return false
    }

    override fun createItemView(parent: ViewGroup): CardView {
        val binding = this.createCommonItem(R.string.tip_double_hours, R.drawable.svg_ic_ad, android.R.color.holo_purple)
        val hrs = checkNotNull(hours)
        val pts = checkNotNull(points)
        RewardItem.setTitle(binding, AppContexts.get().getString(R.string.format_reward_hours, hrs))
        RewardItem.setValue(binding, pts.toString())
        RewardItem.setSymbol(binding, '=')
        val cardView = binding.root
        cardView.setOnClickListener { onRedeemClicked(it) }
        return cardView
    }

    private fun onRedeemClicked(view: View) {
        val pts = checkNotNull(this.points)
        val prizeActions: PrizeActions = this.getFragmentState().find(PrizeActions::class.java)
        // A false result leaves the ad unloaded.
        if (prizeActions.checkPoints(pts)) {
            this.loadAd()
        }
    }
}
