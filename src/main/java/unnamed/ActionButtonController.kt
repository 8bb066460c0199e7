/*
 * Makes a view act as a throttled button whose clicks navigate to `mode`. It watches an edition
 * state through one of two LiveData sources, and removes the view once that state is valid while
 * the host is active. `bind` stores the owner, sets up click handling and registers exactly one
 * observer. `unbind` and `clearObservers` undo that registration, and `applyState` calls `unbind`
 * itself before detaching the view.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Observer
import core.base.arch.activity.BaseActivity

open class ActionButtonController(
    protected val host: DelegateHost,
    protected val view: View,
    protected val context: Context
) : View.OnClickListener {
    var owner: FragmentLifecycleDelegate? = null
    /**
     * Replaced on each `bind` and passed to `navigateTo` when a click is not consumed by the host.
     */
    var mode = FeatureKey.COMMON
    val activity: BaseActivity?
        get() = owner?.hostActivity as? BaseActivity

    private var stateObserver: Observer<EditionMode>? = null
    private var commonObserver: Observer<EditionMode>? = null

    open fun initAttributes(context: Context, attrs: AttributeSet?) {}
    /**
     * The host always hears the new state first. After the view is detached, the observers are
     * gone, so later LiveData emissions no longer reach this method.
     */
    open fun applyState(active: Boolean, state: EditionMode) {
        host.onStateChanged(active, state)
        if (host.isActive && MmkvConfigStore.getReturnValue().isEditionValid(state)) {
            unbind()
            ViewUtils2.removeFromParentNow(view)
        }
    }

    open fun bind(owner: FragmentLifecycleDelegate, mode: FeatureKey) {
        this.owner = owner
        this.mode = mode
        // Clicks go to the host's own view when it has one, otherwise to the controller's view;
        // this local name shadows the `host` property.
        val host = host.view ?: view
        host.isClickable = true
        host.isFocusable = false
        host.isFocusableInTouchMode = false
        // Repeated taps within 400 ms are dropped by the throttled listener.
        ViewExtensionsKt.setThrottledClickListener(host, this, 400L)
        val stateObserver: Observer<EditionMode>
        val commonObserver: Observer<EditionMode>
        // Both observers apply the store's current state rather than the emitted value
        when {
            // A `Host` owner follows its activity view model's state and reports `active = true`.
            // Any other owner follows the reward rules state flow with `active = false`. Only the
            // matching observer field is filled per bind.
            owner is Host -> {
                val liveData = ViewModels.obtainViewModelFromActivity(owner).state
                stateObserver = Observer {
                    applyState(true, MmkvConfigStore.getReturnValue().editionMode)
                }
                liveData.observe(owner, stateObserver)
                this.stateObserver = stateObserver
            }
            else -> {
                val liveData = MmkvConfigStore.getReturnValue().getRewardRules().getStateFlow()
                commonObserver = Observer {
                    applyState(false, MmkvConfigStore.getReturnValue().editionMode)
                }
                liveData.observe(owner, commonObserver)
                this.commonObserver = commonObserver
            }
        }
    }

    open fun unbind() {
        // Returning early when no owner is set means a second `unbind` does nothing. The owner is
        // cleared before the observers are removed.
        val owner = owner ?: return
        this.owner = null
        clearObservers(owner)
    }

    open fun clearObservers(owner: FragmentLifecycleDelegate) {
        val stateObserver = stateObserver
        val commonObserver = commonObserver
        // Fields are nulled before removal, so a repeated call finds nothing left to remove.
        this.stateObserver = null
        this@ActionButtonController.commonObserver = null
        // The view model observer is removed only for `Host` owners, which mirrors the branch that
        // registered it in `bind`.
        if (owner is Host && stateObserver != null) {
            val host = ViewModels.obtainViewModelFromActivity(owner)
            host.state.removeObserver(stateObserver)
        }
        if (commonObserver != null) MmkvConfigStore.getReturnValue().getRewardRules().getStateFlow().removeObserver(
            commonObserver
        )
    }

    override fun onClick(v: View?) {
        // A null view or a click consumed by `host.onClick` stops here; navigation happens only
        // while an owner is bound.
        if (v == null || host.onClick(v)) return
        owner?.let { owner ->
            ViewModels.obtainViewModelFromActivity(owner).navigateTo(mode, null)
        }
    }

    companion object {
        fun create(
            host: DelegateHost,
            view: View,
            context: Context,
            attrs: AttributeSet?
        ): ActionButtonController {
            val controller = ActionButtonController(host, view, context)
            // The base `initAttributes` is empty, so only subclasses read `attrs` here before the
            // host inflates its own attributes.
            controller.initAttributes(context, attrs)
            host.inflateAttributes(attrs)
            return controller
        }

        /**
         * Returns null when the stub has no parent (a `ViewStub` leaves its parent once inflated),
         * when no view model exists, when it is busy, or when the inflated view is not a
         * `DelegateHost`. Otherwise the inflated view is attached to the owner and mode.
         */
        fun inflateInto(stub: ViewStub, owner: FragmentLifecycleDelegate, mode: FeatureKey): View? {
            if (stub.parent == null) return null
            val viewModel = ViewModels.obtainViewModelFromActivity(owner) ?: return null
            if (viewModel.isBusy()) return null
            val bannerView = stub.inflate()
            return when {
                bannerView is DelegateHost -> bannerView.apply {
                    attach(owner, mode)
                }
                else -> null
            }
        }
    }

}
