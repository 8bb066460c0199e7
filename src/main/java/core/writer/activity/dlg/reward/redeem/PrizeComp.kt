/*
 * Implements PrizeActions against the points balance and lock preferences, so the reward item
 * comps can reach it through fragment state. checkPoints shows a toast when the balance falls
 * short. The grant methods write a lock time in milliseconds and switch the RewardDialog
 * free-trial flag.
 */
package core.writer.activity.dlg.reward.redeem

import core.writer.R
import core.writer.base.comp.BaseComp
import points.PointsManager
import prefs.LockPrefs
import prize.PrizeActions
import prize.RewardDialog
import support.AppContexts
import util.showToast

class PrizeComp : BaseComp(), PrizeActions {

    override fun checkPoints(cost: Int): Boolean {
        if (PointsManager.hasEnough(cost)) {
            return true
        }
        AppContexts.get().showToast(R.string.tip_points_not_enough)
        return false
    }

    override fun startFreeTrial(hours: Int) {
        if (hours > 0) {
            PointsManager.spend(hours)
        }
        (this.findFragmentActivity() as? RewardDialog)?.setFreeTrialActive(true)
        AppContexts.get().showToast(R.string.tip_free_trial_active)
    }

    override fun spendAndGrant(cost: Int, hours: Int) {
        // A cost or hours of zero or below returns early without spending or touching the lock
        // time.
        if (hours <= 0 || cost <= 0) {
            return
        }
        PointsManager.spend(cost)
        // For example, 3 hours gives 3 * 60 * 60 * 1000 = 10,800,000 ms; the Long literals keep
        // large hour counts from overflowing Int.
        LockPrefs.get().editor().setLockTime(hours * 60L * 60L * 1000L)
        (this.findFragmentActivity() as? RewardDialog)?.setFreeTrialActive(false)
    }

    override fun redeem(cost: Int, hours: Int): Boolean {
        // When canAfford refuses, neither the lock time nor the dialog flag changes.
        if (!PointsManager.canAfford(cost)) {
            return false
        }
        LockPrefs.get().editor().setLockTime(hours * 60L * 60L * 1000L)
        (this.findFragmentActivity() as? RewardDialog)?.setFreeTrialActive(false)
        return true
    }

}
