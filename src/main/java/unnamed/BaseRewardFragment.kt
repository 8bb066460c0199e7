/*
 * Routes reward-flow screens and turns confirm actions into selection changes for a bound
 * RewardButton. bindButton must run before requireButton or onConfirm, since both read the
 * lateinit view. Navigation either picks the target class through screenFor or opens
 * ViewHidingAdapter directly. Subclasses react through onSelectedChanged and set isReady to let
 * refreshes through.
 */
package unnamed

import android.content.res.ColorStateList
import core.writer.widget.pro.reward.RewardButton

/**
 * Base class for screens of the reward flow that are bound to a [RewardButton].
 */
abstract class BaseRewardFragment : Router() {

    lateinit var view: RewardButton
    /**
     * Defaults to false, which makes refreshIfReady do nothing until a subclass overrides it.
     */
    open val isReady: Boolean = false

    fun requireButton(): RewardButton = view

    fun openPrimaryScreen() {
        navigate(ViewHidingAdapter::class.java, null, true)
    }

    open fun openScreen(target: EditionMode) {
        navigate(screenFor(target), null, true)
    }

    open fun bindButton(button: RewardButton) {
        view = button
    }

    open fun onSelectedChanged(selected: Boolean) = Unit

    open fun onTintChanged(color: ColorStateList) = Unit

    /**
     * With no argument the selection follows the delegate's lifecycle state; true toggles against
     * visibility (visible gives false, hidden gives true); false always deselects.
     */
    open fun onConfirm(selected: Boolean? = null) {
        if (selected == null) {
            onSelectedChanged(view.delegate.isLifecycleActive())
        } else if (selected) {
            if (view.delegate.isVisible()) {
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
        if (isReady) {
            onConfirm()
        }
    }

    open fun updateOrRefresh(selected: Boolean) {
        if (isReady) {
            onConfirm(selected)
        } else {
            refreshIfReady()
        }
    }

    override fun onResult(data: Any?) {
        super.onResult(data)
    }

    /**
     * Only PRO and REWARDED have their own screens; every other state opens PlainRewardFragment.
     */
    fun screenFor(target: EditionMode): Class<out BaseRewardFragment> {
        return when (target) {
            EditionMode.PRO -> TintedIcon::class.java
            EditionMode.REWARDED -> RewardButtonPresenter::class.java
            else -> PlainRewardFragment::class.java
        }
    }
}
