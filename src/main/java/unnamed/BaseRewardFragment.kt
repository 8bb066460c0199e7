package unnamed

import android.content.res.ColorStateList
import core.writer.widget.pro.reward.RewardButton

/**
 * Base class for screens of the reward flow that are bound to a [RewardButton].
 */
abstract class BaseRewardFragment : Router() {

    /**
     * Must be set through bindButton before onConfirm or refreshIfReady, or access throws.
     */
    lateinit var view: RewardButton
    open val ready: Boolean = false

    fun openPrimaryScreen() {
        navigate(PrimaryRewardScreen::class.java, null, true)
    }

    open fun openScreen(target: AdState) {
        navigate(screenFor(target), null, true)
    }

    open fun bindButton(button: RewardButton) {
        view = button
    }

    open fun onSelectedChanged(selected: Boolean) = Unit

    open fun onTintChanged(color: ColorStateList) = Unit

    /**
     * null mirrors the button's current selection. true only selects when the button is not
     * disabled. false always deselects.
     */
    open fun onConfirm(selected: Boolean? = null) {
        if (selected == null) {
            onSelectedChanged(view.delegate.isSelected())
        } else if (selected) {
            if (view.delegate.isDisabled()) {
                onSelectedChanged(false)
            } else {
                onSelectedChanged(true)
            }
        } else {
            onSelectedChanged(false)
        }
    }

    open fun onReset() = Unit

    fun refreshIfReady() {
        if (ready) {
            onConfirm()
        }
    }

    open fun updateOrRefresh(selected: Boolean) {
        if (ready) {
            onConfirm(selected)
        } else {
            refreshIfReady()
        }
    }

    override fun resultHandler(result: Any?) {
        super.resultHandler(result)
    }

    /**
     * Only PRO and REWARDED have their own screens; every other state opens DefaultRewardFragment.
     */
    fun screenFor(target: AdState): Class<out BaseRewardFragment> {
        return when (target) {
            AdState.PRO -> TintedIcon::class.java
            AdState.REWARDED -> RewardButtonPresenter::class.java
            else -> DefaultRewardFragment::class.java
        }
    }
}
