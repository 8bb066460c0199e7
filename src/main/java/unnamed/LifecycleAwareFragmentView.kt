/*
 * Extends an action-button controller to follow a fragment's visibility toggles and lifecycle. It
 * forwards lifecycle events to the presenter and calls onComplete after a state or visibility
 * change. bind registers both listeners and keeps them in fields so that clearObservers can
 * unregister exactly those. create applies XML attributes to both the controller and the
 * presenter.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleAwareFragmentView(
    private val presenter: ImportListener,
    view: View,
    context: Context
) : ActionButtonController(presenter, view, context) {

    /**
     * Null until the first toggle; only true counts as visible.
     */
    private var visible: Boolean? = null
    private var visibilityListener: ToggleListener2? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    fun isVisible() = visible == true

    /**
     * The base state change runs first, so the presenter sees the updated state when it is
     * notified.
     */
    override fun applyState(active: Boolean, state: EditionMode) {
        super.applyState(active, state)
        getPresenter().onComplete()
    }

    override fun bind(owner: FragmentLifecycleDelegate, type: FeatureKey) {
        super.bind(owner, type)

        val fragment = owner.fragment
        if (fragment is DelegateFragment) {
            val listener = object : ToggleListener2 {
                override fun onToggled(visible: Boolean) {
                    setVisible(visible)
                    getPresenter().onComplete()
                }
            }
            visibilityListener = listener
            fragment.addSubscription(listener)
        }
        // Every lifecycle event of the owner goes straight to the presenter's bindLifecycle.
        lifecycleObserver = LifecycleEventObserver { _, event -> dispatch(owner, event) }.also { owner.lifecycle.addObserver(it) }
    }

    override fun clearObservers(owner: FragmentLifecycleDelegate) {
        super.clearObservers(owner)

        // The fields are cleared before unregistering, so a second call finds nulls and does
        // nothing.
        val listener = visibilityListener
        visibilityListener = null
        val fragment = owner.fragment
        if (fragment is DelegateFragment) {
            if (listener != null) {
                fragment.removeSubscription(listener)
            }
        }

        val observer = lifecycleObserver
        lifecycleObserver = null
        if (observer != null) {
            owner.lifecycle.removeObserver(observer)
        }
    }

    fun dispatch(owner: FragmentLifecycleDelegate, event: Lifecycle.Event) {
        getPresenter().bindLifecycle(owner, event)
    }

    /**
     * Returns false when flagged visible, when there is no owner, when the owner is not observing,
     * or when its state is below STARTED; it returns true only when the state is at least STARTED.
     */
    fun isLifecycleActive(): Boolean {
        when {
            isVisible() -> return false
            owner?.let {
                if (it.isObserving()) {
                    if (!it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return false
                    } else {
                        return true
                    }
                } else {
                    return false
                }
            } == null -> return false
        }
        return true
    }

    fun getPresenter(): ImportListener = presenter

    fun setVisible(visible: Boolean?) {
        this.visible = visible
    }

    companion object Factory {
        fun create(
            presenter: ImportListener,
            view: View,
            context: Context,
            attrs: AttributeSet?
        ): LifecycleAwareFragmentView {
            val controller =
                LifecycleAwareFragmentView(presenter, view, context)
            // The controller reads its attributes before the presenter inflates its own from the
            // same set.
            controller.initAttributes(context, attrs)
            presenter.inflateAttributes(attrs)
            return controller
        }
    }
}
