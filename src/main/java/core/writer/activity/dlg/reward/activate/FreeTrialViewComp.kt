/*
 * Offers a free-trial card in the prize tab, shown only while ads are disabled. Its text follows
 * the trial status live data and is also refreshed when the card is created. A click starts the
 * trial through the reward navigator when the host allows it.
 */
package core.writer.activity.dlg.reward.activate

import android.view.View
import android.view.ViewGroup
import core.writer.R
import core.writer.activity.dlg.reward.RewardItem
import core.writer.base.comp.BaseComp
import la.AdManager
import mc.AppContexts
import n8.PrizeType
import n8.RewardHost
import n8.RewardNavigator
import ob.LicenseManager
import qb.FreeTrialBinding
import vb.TrialManager

class FreeTrialViewComp : BaseComp(), RewardItem {
    private lateinit var binding: FreeTrialBinding

    override fun onFirstStart() {
        super.onFirstStart()
        TrialManager.getStatusLiveData().observe(this) { updateTrialText() }
    }

    override fun createView(parent: ViewGroup): View? {
        binding = FreeTrialBinding.inflate(requireBaseActivity().layoutInflater, parent, false)
        binding.root.setOnClickListener { view: View -> onTrialClicked(view) }
        updateTrialText()
        return binding.root
    }

    override val prizeType: PrizeType
        get() = PrizeType.PRIZE

    override fun isEnabled(): Boolean {
        return !AdManager.isAdEnabled()
    }

    override fun updateTrialText() {
        super.updateTrialText()
        // The status observer can fire before createView has inflated the binding.
        if (!this::binding.isInitialized) return
        val trialCount = TrialManager.getCount()
        binding.trialText.text = AppContexts.get().getString(R.string.format_free_trial, trialCount)
        val trialInfo = LicenseManager.getHolder().trialInfo
        val maxDays = trialInfo.maxDays
        // The renew line shows only when the day limit is positive and the count does not exceed
        // it: maxDays 7 with count 3 shows it, while count 8 or maxDays 0 hides it.
        val renewVisible = !(trialCount > maxDays || maxDays <= 0)
        binding.renewText.visibility = if (renewVisible) View.VISIBLE else View.GONE
        TrialManager.commit()
    }

    private val isTrialAvailable: Boolean
        get() {
            val activity = findFragmentActivity()
            if (activity is RewardHost) {
                val availableItem = activity.rewardState
                // A non-host activity, or a host without a reward state, reads as unavailable.
                return if (availableItem != null) availableItem.isAvailable else false
            }
            return false
        }

    private fun onTrialClicked(view: View) {
        // Clicks made before the trial manager is ready are ignored without any feedback.
        if (!TrialManager.isReady()) return
        if (!isTrialAvailable) {
            AppContexts.get().toast(R.string.not_support_trial)
            return
        }
        if (TrialManager.canStartTrial()) {
            state.get(RewardNavigator::class.java).open(0)
        }
    }
}
