/*
 * Shows a card that trades config-defined points for hours of lock time. isEnabled caches both
 * values only when redeeming is available and both are positive, and createItemView depends on
 * that call having succeeded. A click passes the pair to PrizeActions.redeem and records the
 * points under a tracking key only when redemption succeeds.
 */
package core.writer.activity.dlg.reward.redeem

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import config.ConfigHolder
import core.writer.R
import core.writer.activity.dlg.reward.RewardItem
import core.writer.base.comp.BaseComp
import prize.PrizeActions
import prize.PrizeType
import stats.ProStats
import support.AppContexts
import tracking.Tracker

class RedeemHoursComp : BaseComp(), RewardItem {

    override fun getRewardType(): PrizeType = PrizeType.PRIZE

    private var points: Int? = null
    private var hours: Int? = null

    override fun isEnabled(): Boolean {
        val state = ConfigHolder.manager().current()
        val pts = state.redeemPoints()
        val hrs = state.redeemHours()
        // Any failed condition returns false and leaves earlier cached values as they were.
        if (state.isRedeemAvailable() && pts > 0 && hrs > 0) {
            points = pts
            hours = hrs
            return true
        }
        return false
    }

    override fun createItemView(parent: ViewGroup): CardView {
        val binding = this.createItem(R.string.tip_redeem_hours, R.drawable.svg_md_ic_baseline_card_giftcard, android.R.color.holo_orange_dark)
        val hrs = checkNotNull(hours)
        val pts = checkNotNull(points)
        RewardItem.setTitle(binding, AppContexts.get().getString(R.string.format_reward_hours, hrs))
        RewardItem.setValue(binding, pts.toString())
        RewardItem.setSymbol(binding, '=')
        val cardView = binding.root
        cardView.setOnClickListener { redeem() }
        return cardView
    }

    private fun redeem() {
        // Unlike createItemView, the click path returns quietly when a value is missing.
        val pts = this.points ?: return
        val hrs = this.hours ?: return
        if (pts > 0 && hrs > 0) {
            val redeemed = this.getFragmentState().find(PrizeActions::class.java).redeem(pts, hrs)
            if (redeemed) {
                // The tracked value is the point cost, not the hours.
                Tracker.get().putInt(ProStats.ProKeys.REDEEM_TMP_PRO, pts)
            }
        }
    }
}
