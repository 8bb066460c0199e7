/*
 * Offers a one-time share reward while LockPrefs is unlocked. isEnabled caches the share points
 * and hours from config, and createItemView needs them set. On click the handler sets the lock,
 * resets RewardUtils and calls spendAndGrant on the PrizeActions from the comp's state.
 */
package core.writer.activity.dlg.reward.redeem

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import config.ConfigHolder
import core.writer.R
import core.writer.activity.dlg.reward.RewardItem
import core.writer.base.comp.BaseComp
import prefs.LockPrefs
import prize.PrizeActions
import prize.PrizeType
import support.AppContexts
import support.RewardUtils

class RewardShareComp : BaseComp(), RewardItem {

    override fun getRewardType(): PrizeType = PrizeType.PRIZE

    private var points: Int? = null
    private var hours: Int? = null

    override fun isEnabled(): Boolean {
        // Once the lock is set, the card is no longer enabled.
        if (LockPrefs.get().isLocked) {
            return false
        }
        val state = ConfigHolder.manager().current()
        val pts = state.sharePoints()
        val hrs = state.shareHours()
        // Unlike the other reward cards, there is no availability flag here, only positive values.
        if (pts > 0 && hrs > 0) {
            points = pts
            hours = hrs
            return true
        }
        return false
    }

    override fun createItemView(parent: ViewGroup): CardView {
        val binding = this.createItem(R.string.share_app, R.drawable.svg_md_ic_share, android.R.color.holo_green_dark)
        val pts = checkNotNull(points)
        val hrs = checkNotNull(hours)
        RewardItem.setTitle(binding, AppContexts.get().getString(R.string.format_reward_hours, pts))
        RewardItem.setValue(binding, hrs.toString())
        RewardItem.setSymbol(binding, '+')
        val cardView = binding.root
        cardView.setOnClickListener { share() }
        return cardView
    }

    /**
     * Grants the share reward and locks it against being taken again.
     */
    private fun share() {
        // The card can stay on screen after the reward is taken, so a second click stops here.
        if (LockPrefs.get().isLocked) {
            return
        }
        val pts = checkNotNull(this.points)
        val hrs = checkNotNull(this.hours)
        // The lock is written before the grant, so a repeated click always returns at the guard
        // above.
        LockPrefs.get().setLocked(true)
        RewardUtils.reset()
        this.getState().find(PrizeActions::class.java).spendAndGrant(hrs, pts)
    }
}
