/*
 * Renders a star card showing current points against the configured maximum, plus a line with the
 * remaining daily rewards and the last lock time. createItemView inflates and stores the binding,
 * and refreshDisplay does nothing until then. Once the view lifecycle is created, each change to
 * the points LiveData re-runs refreshDisplay, so the counter follows the balance while the view
 * lives.
 */
package core.writer.activity.dlg.reward.redeem

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import config.ConfigHolder
import core.writer.R
import core.writer.activity.dlg.reward.RewardItem
import core.writer.base.comp.BaseComp
import databinding.DlgRewardStarsBinding
import points.PointsManager
import prefs.LockPrefs
import prize.PrizeType
import support.AppContexts
import support.RewardUtils
import ui.ColorHelper
import util.DateUtils

class RewardStarsComp : BaseComp(), RewardItem {

    override fun getRewardType(): PrizeType = PrizeType.PRIZE

    /**
     * Set on inflation and read by every refreshDisplay call.
     */
    private var binding: DlgRewardStarsBinding? = null

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)
        val pointsLd = PointsManager.pointsLiveData()
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        pointsLd.observe(viewLifecycle) { this.refreshDisplay() }
    }

    override fun refreshDisplay() {
        super.refreshDisplay()
        val vb = this.binding ?: return
        val state = ConfigHolder.manager().current()
        val maxPts = state.maxStars()
        // A LiveData with no value yet counts as 0; with maxStars 10 the text reads "0/10".
        val currentPts = PointsManager.pointsLiveData().value ?: 0
        vb.textViewDlgRewardStarsCount.text = "$currentPts/$maxPts"
        val rewardCount = LockPrefs.get().remainingCount()

        // Without a context the counter is still updated, but the description keeps its previous
        // state.
        val activity = this.findContext() ?: return
        // When no rewards remain, the description is hidden instead of showing a zero count.
        if (rewardCount <= 0) {
            vb.textViewDlgRewardStarsDesc.visibility = View.GONE
            return
        }
        vb.textViewDlgRewardStarsDesc.visibility = View.VISIBLE
        val lockTime = LockPrefs.get().lastLockTime
        vb.textViewDlgRewardStarsDesc.text = buildDescription(activity, lockTime, rewardCount)
    }

    override fun createItemView(parent: ViewGroup): View {
        val act = this.findActivity()
        // Prefers the activity's inflater and falls back to the parent's context when no activity
        // is found.
        val inflater = act?.layoutInflater ?: LayoutInflater.from(parent.context)
        val vb = DlgRewardStarsBinding.inflate(inflater, parent, false)
        this.binding = vb
        // Fills the fresh views right away rather than waiting for the first points change.
        this.refreshDisplay()
        return vb.root
    }

    /**
     * Always shown, whatever the config says.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    private fun buildDescription(activity: Context, lastLockTime: Long, rewardRemainingCount: Int): CharSequence {
        val now = System.currentTimeMillis()
        var pat = "HH:mm"
        // The pattern becomes "MM-dd HH:mm" when the times fall on different days, otherwise it
        // stays "HH:mm".
        if (!DateUtils.helper().sameDay(now, lastLockTime)) {
            pat = "MM-dd $pat"
        }
        // For example, a lock earlier today gives a time such as "14:05", while one on an earlier
        // day also carries the month and day.
        val tick = DateUtils.helper().format(lastLockTime, pat)
        val desc = AppContexts.get().getString(R.string.format_daily_reward, rewardRemainingCount, tick)
        val builder = SpannableStringBuilder(desc)
        // RewardUtils gets the literal count and time text rather than positions, so that text is
        // styled where it occurs inside the formatted description.
        RewardUtils.setColor(
            builder, rewardRemainingCount.toString(),
            AppContexts.get().getColor(android.R.color.holo_orange_dark)
        )
        RewardUtils.setColor(
            builder, tick,
            ColorHelper.getColor(activity, R.color.colorAccent)
        )
        RewardUtils.setStyle(builder, rewardRemainingCount.toString(), Typeface.BOLD)
        RewardUtils.setStyle(builder, tick, Typeface.BOLD)
        return builder
    }

}
