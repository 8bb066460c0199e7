/*
 * Embeds a PurchaseFragment in the reward dialog's purchase tab once the view lifecycle exists,
 * and implements PurchaseContract so that fragment can close or refresh the hosting dialog. The
 * tag lookup stops a re-created view from adding a second copy.
 */
package core.writer.activity.dlg.reward.purchase

import androidx.lifecycle.LifecycleOwner
import core.writer.R
import core.writer.base.comp.BaseComp
import prize.RewardDialog
import purchase.PurchaseContract
import purchase.PurchaseFragment

/**
 * Comp that hosts a PurchaseFragment inside the RewardDialog.
 */
class PurchaseComp : BaseComp(), PurchaseContract {

    override fun onViewLifecycleCreated(viewLifecycle: LifecycleOwner) {
        super.onViewLifecycleCreated(viewLifecycle)

        // Without a hosting fragment there is no child fragment manager, so nothing is embedded.
        val frag = this.fragment ?: return

        val existing = frag.childFragmentManager.findFragmentByTag(TAG_PURCHASE_FRAGMENT)
        if (existing == null) {
            frag.childFragmentManager.beginTransaction()
                .for__4(R.id.tab_dlg_reward_purchase, PurchaseFragment(), TAG_PURCHASE_FRAGMENT)
                .goto__4()
        }
    }

    // PurchaseContract implementation
    override fun dismissDialog() {
        // With no fragment activity found this is a no-op.
        this.findFragmentActivity()?.dismiss()
    }

    /**
     * Refreshes only when the activity is a RewardDialog; any other activity is left alone.
     */
    override fun refreshContent() {
        (this.findFragmentActivity() as? RewardDialog)?.refresh()
    }

    companion object {
        private const val TAG_PURCHASE_FRAGMENT = "purchase_frag"
    }
}
